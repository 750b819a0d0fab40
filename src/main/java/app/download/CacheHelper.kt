/*
 * Builds one shared cache-backed download stack on first use: the download manager reads through a
 * cache data source, which serves hits from files in a single SimpleCache and fetches misses over
 * OkHttp. Each piece is a lazy value, so nothing is created until something reads downloadManager,
 * and the declaration order inside the object does not matter. The same OkHttp client supplies
 * both the HTTP fetches and the executor the download manager runs on. setCacheHeaders works on
 * any CacheDataSource.Factory: it reaches into the factory's upstream by reflection to set default
 * request headers.
 */
package app.download

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import h6.OkHttpClientProvider
import okhttp3.CacheControl
import p2.DownloadManagerApi
import core.AppContext
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

object CacheHelper {

    /**
     * The OkHttp dispatcher's executor is shared, so download work competes with the app's other
     * OkHttp calls.
     */
    val downloadManager = lazy {
            DownloadManagerApi(cacheDataSourceFactory.value,
                OkHttpClientProvider.client().dispatcher.executorService)
        }

    private val cacheDataSourceFactory = lazy {
        CacheDataSource.Factory().apply {
            setCache(simpleCache.value)
            setCacheReadDataSourceFactory(FileDataSource.Factory())
            setUpstreamDataSourceFactory(httpDataSourceFactory.value)
            // The sink writes into the same SimpleCache that reads come from, so downloaded data
            // becomes readable at once.
            setCacheWriteDataSinkFactory(CacheDataSink.Factory()
                .setCache(simpleCache.value)
                .setFragmentSize(CacheDataSink.DEFAULT_FRAGMENT_SIZE))
        }
    }

    private val httpDataSourceFactory = lazy {
        OkHttpDataSource.Factory(OkHttpClientProvider.client())
            .setCacheControl(
                CacheControl.Builder().maxAge(1, TimeUnit.DAYS)
                    .build())
    }

    /**
     * Only one SimpleCache may use a folder at a time, and the lazy value keeps this to a single
     * instance. NoOpCacheEvictor never removes entries, so the folder keeps growing.
     */
    private val simpleCache = lazy {
        SimpleCache(File(AppContext.get().externalCacheDir, "exoplayer"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(AppContext.get()))
    }

    fun setCacheHeaders(dataSourceFactory: CacheDataSource.Factory, headers: HashMap<String, String>) {
        val c = dataSourceFactory.javaClass
        // Throws NoSuchFieldException if the factory class has no field by this name. The headers
        // are silently not applied when the upstream is not an OkHttpDataSource.Factory.
        val upstreamFactoryField = c.getDeclaredField("upstreamDataSourceFactory")
        upstreamFactoryField.isAccessible = true
        // OkHttpDataSource.Factory
        val okHttpDSFactory = upstreamFactoryField.get(dataSourceFactory) as DataSource.Factory

        if (okHttpDSFactory is OkHttpDataSource.Factory) {
            okHttpDSFactory.setDefaultRequestProperties(headers)
        }
    }
}
