/*
 * Runs a small loopback HTTP server that serves 200,000 bytes at /a.mp3 and records the X-Token
 * request header. The tests check that CacheDownloadTask reports its last progress as the full
 * size at 100 percent, and that headers given to CacheHelper.setCacheHeaders are sent by the
 * upstream OkHttp data source.
 */
package app.download

import android.net.Uri
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.sun.net.httpserver.HttpServer
import h6.OkHttpClientProvider
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheDownloadTaskTest {

    /**
     * Each byte is its index truncated to a byte, so the body has a known length and content.
     */
    private val body = ByteArray(200_000) { it.toByte() }
    /**
     * Holds the X-Token header of the most recent request, or null if none has arrived or the
     * header was absent.
     */
    private var token: String? = null
    /**
     * Port 0 asks for any free port, which the uri below reads back, and a backlog of 0 leaves the
     * queue length to the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/a.mp3") { ex ->
            token = ex.requestHeaders.getFirst("X-Token")
            // The declared content length lets the download know its total, which the last
            // progress report must repeat.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }
    private val uri: Uri = Uri.parse("http://127.0.0.1:${server.address.port}/a.mp3")

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun downloadsIntoTheCacheWithProgress() {
        val reports = mutableListOf<Triple<Long, Long, Float>>()
        // Progress arrives as downloaded bytes, total bytes and percent, so the final report must
        // be (200000, 200000, 100f).
        CacheDownloadTask(DownloadRequest.Builder("a", uri).build()) { d, t, p -> reports += Triple(d, t, p) }.run()
        assertEquals(Triple(200_000L, 200_000L, 100f), reports.last())
    }

    @Test
    fun cacheHeadersReachTheUpstreamRequests() {
        val upstream = OkHttpDataSource.Factory(OkHttpClientProvider.client())
        val factory = CacheDataSource.Factory().setUpstreamDataSourceFactory(upstream)
        CacheHelper.setCacheHeaders(factory, hashMapOf("X-Token" to "t1"))
        // Opening the upstream source directly sends the request that records the header, without
        // going through the cache.
        upstream.createDataSource().let { it.open(DataSpec(uri)); it.close() }
        assertEquals("t1", token)
    }
}
