/*
 * Stands in for the cloud backup server that BackupManager calls at http://backup.example/api/...:
 * keeps one uploaded zip per user and, asked for it with the same password, answers with the URL
 * of that zip, which it then serves. It listens on loopback only and is reached as the HTTP proxy
 * (http.proxyHost=127.0.0.1, http.proxyPort=port), so the app's URLs stay as written.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class BackupServer : Closeable {

    private class Upload(val passwd: String, val zip: ByteArray)

    private val uploads = ConcurrentHashMap<String, Upload>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val port: Int get() = server.address.port

    init {
        server.createContext("/api/UploadOpenSourceReadingConfig") { upload(it) }
        server.createContext("/api/GetOpenSourceReadingConfig") { download(it) }
        server.createContext("/api/files/") { file(it) }
        server.start()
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
        val query = parse(ex.requestURI.rawQuery ?: "")
        val user = query["userid"]
        val upload = user?.let { uploads[it] }
        if (upload == null || upload.passwd != query["passwd"]) {
            json(ex, """{"status":0,"msg":"no backup"}""")
        } else {
            val host = ex.requestURI.host ?: ex.requestHeaders.getFirst("Host")
            json(ex, """{"status":1,"data":"http://$host/api/files/${URLEncoder.encode(user, "UTF-8")}.zip"}""")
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
        server.stop(0)
    }
}
