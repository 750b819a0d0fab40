/*
 * Stands in for the cloud backup server that BackupManager calls at https://backup.example/api/...:
 * keeps one uploaded zip per user and, asked for it with the same password, answers with the URL
 * of that zip, which it then serves. It listens on loopback only and is reached as the HTTPS proxy
 * (https.proxyHost=127.0.0.1, https.proxyPort=port): it answers each CONNECT and passes the bytes
 * to its TLS server, whose key and certificate for backup.example are in the keystore that the
 * tests trust (javax.net.ssl.trustStore), so the app's URLs stay as written.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

class BackupServer : Closeable {

    private class Upload(val passwd: String, val zip: ByteArray)

    private val uploads = ConcurrentHashMap<String, Upload>()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val port: Int get() = proxy.localPort

    init {
        val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("javax.net.ssl.trustStore")).use { keys.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        server.createContext("/api/UploadOpenSourceReadingConfig") { upload(it) }
        server.createContext("/api/GetOpenSourceReadingConfig") { download(it) }
        server.createContext("/api/files/") { file(it) }
        server.start()
        thread(isDaemon = true) {
            while (true) {
                val client = runCatching { proxy.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { tunnel(client) }
            }
        }
    }

    /** Takes the CONNECT request, whatever host it names, and pipes both ways to the TLS server. */
    private fun tunnel(client: Socket) {
        val input = client.getInputStream()
        var matched = 0
        while (matched < 4) {
            val b = input.read()
            if (b < 0) return client.close()
            matched = if (b == "\r\n\r\n"[matched].code) matched + 1 else if (b == '\r'.code) 1 else 0
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
        val upstream = Socket(InetAddress.getLoopbackAddress(), server.address.port)
        thread(isDaemon = true) {
            runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) }
            client.close()
        }
        runCatching { input.copyTo(upstream.getOutputStream()) }
        upstream.close()
    }

    private fun upload(ex: HttpExchange) {
        val form = parse(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val user = form["userid"]
        val passwd = form["passwd"]
        val zip = runCatching { Base64.getDecoder().decode(form["content"]) }.getOrNull()
        val known = user?.let { uploads[it] }
        if (user == null || passwd == null || zip == null || (known != null && known.passwd != passwd)) {
            json(ex, """{"status":0,"msg":"refused"}""")
        } else {
            uploads[user] = Upload(passwd, zip)
            json(ex, """{"status":1,"msg":"ok"}""")
        }
    }

    private fun download(ex: HttpExchange) {
        val form = parse(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val user = form["userid"]
        val upload = user?.let { uploads[it] }
        if (upload == null || upload.passwd != form["passwd"]) {
            json(ex, """{"status":0,"msg":"no backup"}""")
        } else {
            val host = ex.requestURI.host ?: ex.requestHeaders.getFirst("Host")
            json(ex, """{"status":1,"data":"https://$host/api/files/${URLEncoder.encode(user, "UTF-8")}.zip"}""")
        }
    }

    private fun file(ex: HttpExchange) {
        val name = URLDecoder.decode(ex.requestURI.rawPath.substringAfterLast('/'), "UTF-8")
        val zip = uploads[name.removeSuffix(".zip")]?.zip
        if (zip == null) {
            ex.sendResponseHeaders(404, -1)
        } else {
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        ex.close()
    }

    private fun json(ex: HttpExchange, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parse(form: String): Map<String, String> = form.split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    override fun close() {
        proxy.close()
        server.stop(0)
    }
}
