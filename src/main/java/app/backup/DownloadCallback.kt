/*
 * Handles the restore request's reply. It parses the reply as an ApiResult, treats its data as the
 * address of a backup zip, streams that file into tempDir as book2.zip and passes it to
 * BackupManager.unzipBackup. Every other outcome goes straight to the listener's onSuccess without
 * unzipping: a null response, a failed parse, a status other than 1, missing data or an error
 * while downloading.
 */
package app.backup

import app.battery.HttpCallbacks
import app.response.ApiResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadCallback(private val manager: BackupManager,private val listener: BackupManager.RestoreListener?) : HttpCallbacks.ResponseCallback {

    override fun onResponse(response: String?) {
        //下载数据
        if (response != null) {
            val obj: ApiResult? = com.bumptech.glide.manager.g_2.c(response, ApiResult::class.java)
            if (obj != null && obj.status == 1 && obj.data != null) {
                // The data value is turned into text and stripped of double quotes, so a quoted
                // JSON string yields the bare address.
                val backupUrl = obj.data.toString().replace("\"", "")
                val backupPath = manager.tempDir + "/book2.zip"
                val backups = File(backupPath)
                var out: FileOutputStream? = null
                var inputStream: InputStream? = null
                try {
                    val url = URL(backupUrl)
                    val urlConn = url.openConnection()
                    inputStream = (urlConn as HttpURLConnection).inputStream
                    // Any old book2.zip is removed and an empty file is created, so unzipping
                    // never sees bytes left over from an earlier download.
                    if (backups.exists()) {
                        backups.delete()
                    }
                    backups.parentFile!!.mkdirs()
                    backups.createNewFile()
                    out = FileOutputStream(backups)
                    // The response body is copied in 32 KB chunks until read returns -1.
                    val bytes = ByteArray(32 * 1024)
                    while (true) {
                        val i = inputStream.read(bytes)
                        if (i == -1) break
                        out.write(bytes, 0, i)
                        out.flush()
                    }
                    if (backups.exists()) {
                        // Each chunk was flushed above, so the file is complete when unzipping
                        // starts, even though out is closed only later, in finally.
                        manager.unzipBackup(backups,listener)
                    } else {
                        listener?.onSuccess()
                    }
                } catch (e: Throwable) {
                    // After any error, the partial download is deleted. If deletion fails, it is
                    // scheduled for removal when the JVM exits.
                    if (backups.exists() && !backups.delete()) {
                        backups.deleteOnExit()
                    }
                    listener?.onSuccess()
                } finally {
                    // Close errors are ignored separately, so one stream failing to close does not
                    // stop the other from being closed.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        out?.close()
                    } catch (e: IOException) {
                    }
                }
            } else {
                listener?.onSuccess()
            }
        } else {
            listener?.onSuccess()
        }
    }
}
