/*
 * Exports the app's configuration, zips it, Base64-encodes it and posts it with the user's id and
 * password to an upload endpoint. It also fetches a stored backup back for restore. backupToCloud
 * exports with Backup.backup inside a coroutine, zips bookshelf.json into book.zip in tempDir,
 * then uploads on a PairLoadThread whose callback reads an ApiResult. restoreFromCloud posts the
 * credentials to the download endpoint and passes the reply to DownloadCallback, which downloads
 * the zip and calls unzipBackup on this instance. All of these steps share tempDir as scratch
 * space.
 */
package app.backup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.battery.AppStoragePaths
import app.battery.FileUtils
import app.battery.HttpCallbacks
import app.battery.PairLoadThread
import app.response.ApiResult
import app.storage.Backup
import app.storage.Restore
import app.tasks.Coroutine
import app.user.UserInfoHelper
import io.legado.app.bean.UserDetailsBean
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class BackupManager(context: FragmentActivity) {
    var context: Context = context
    /**
     * Scratch directory shared by export, zipping, download and unzip. It is deleted recursively
     * after an upload finishes and after each unzip attempt.
     */
    val tempDir = AppStoragePaths.backupRestoreDir + "/临时存储"
    val uploadUrl = "https://backup.example/api/UploadOpenSourceReadingConfig"
    val downloadUrl = "https://backup.example/api/GetOpenSourceReadingConfig"

    /**
     * 开放阅读备份
     */
    fun backupToCloud(listener: BackupListener?) {
        /**
         * api23 以上版本，需自行获取sd权限
         */
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            //创建临时存放目录
            val file = File(tempDir)
            // mkdirs also creates any missing parent directories of the scratch path.
            if (!file.exists() || !file.isDirectory) {
                file.mkdirs()
            }
            // The export runs in the coroutine, and zipping starts only after Backup.backup
            // returns. onFinally runs with Dispatchers.Main to clear tempDir afterwards.
            Coroutine.async {
                //导出配置数据到临时存放目录
                Backup.backup(tempDir, context, false)
            }.onSuccess(null) {
                //获取导出配置数据文件路径
                val backupPath = tempDir + "/bookshelf.json"
                // Only bookshelf.json goes into the archive. result is false if opening the zip
                // stream or adding the entry throws.
                val backupFile = tempDir + "/book.zip"
                val result: Boolean = try {
                    //压缩导出的配置数据文件
                    val zos = ZipOutputStream(FileOutputStream(backupFile))
                    // Each path in this array becomes one entry of book.zip. It is passed as its
                    // parent directory with a trailing separator plus its file name.
                    val paths = arrayOf(backupPath)
                    for (s in paths) {
                        val file = File(s)
                        com.bumptech.glide.manager.g_2.q(file.parent + File.separator, file.name, zos)
                    }
                    // finish writes the archive's central directory, and close then releases the
                    // file handle.
                    zos.apply {
                        finish()
                        close()
                    }
                    true
                } catch (e: Exception) {
                    false
                }
                if (result) {
                    /**
                     * 压缩包生成后，压缩包内容上传服务器
                     */
                    val userInfo: UserDetailsBean? = UserInfoHelper.getUserInfo(context)
                    // The upload needs userId and passwd. If either is missing, or there is no
                    // user at all, the listener gets failure and nothing is sent.
                    if (userInfo == null || userInfo.userId == null || userInfo.passwd == null) {
                        listener?.onFailure()
                        return@onSuccess
                    }
                    val zipFile = File(backupFile)
                    val fis = FileInputStream(zipFile)
                    // The whole archive is loaded into one buffer sized from the file length.
                    val buffer = ByteArray(zipFile.length().toInt())
                    fis.read(buffer)
                    fis.close()
                    // The body is form-encoded. NO_WRAP keeps line breaks out of the Base64 text,
                    // and URL-encoding then escapes the Base64 '+', '/' and '=' characters. For
                    // example, 3 zip bytes become 4 Base64 characters, and a '+' among them
                    // becomes %2B.
                    val params = "userid=" + userInfo.userId + "&passwd=" + userInfo.passwd + "&content=" + java.net.URLEncoder.encode(Base64.encodeToString(buffer, Base64.NO_WRAP), "UTF-8")
                    PairLoadThread(uploadUrl, params, object : HttpCallbacks.ResponseCallback {
                        // This callback deletes tempDir again, because the upload thread may
                        // finish after the onFinally cleanup has already run.
                        override fun onResponse(response: String?) {
                            /**
                             * 上传完成删除临时存放文件
                             */
                            FileUtils.deleteDirectory(
                                tempDir,
                                true
                            )
                            // Success needs a non-null response that parses to an ApiResult with
                            // status 1. A null body, a null parse result or any other status leads
                            // to onFailure instead.
                            if (listener != null) {
                                var isSucc = false
                                if (response != null) {
                                    val obj: ApiResult? =
                                        com.bumptech.glide.manager.g_2.c(
                                            response,
                                            ApiResult::class.java
                                        )
                                    if (obj != null && obj.status == 1) {
                                        isSucc = true
                                        listener.onSuccess()
                                    }
                                }
                                if (!isSucc) {
                                    listener.onFailure()
                                }
                            }
                        }
                    }).start()
                } else {
                    /**
                     * 生成压缩包失败
                     */
                    listener?.onFailure()
                }
            }.onError(null) {
                // Failures in the export step are reported to the listener as failure as well.
                listener?.onFailure()
            }.onFinally(Dispatchers.Main) {
                /**
                 * 删除临时存放文件
                 */
                FileUtils.deleteDirectory(tempDir, true)
            }
        } else {
            // Without both storage permissions nothing is exported, and the listener gets failure
            // immediately.
            listener?.onFailure()
        }
    }

    /**
     * 备份恢复
     */
    fun restoreFromCloud(listener: RestoreListener?) {
        /**
         * api23 以上版本，需自行获取sd权限
         */
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 获取用户信息，如果为空直接回调
            val userInfo: UserDetailsBean? = UserInfoHelper.getUserInfo(context)
            // Without a stored login, no request is made and the listener is called at once, the
            // same way as the permission branch below.
            if (userInfo == null || userInfo.userId == null || userInfo.passwd == null) {
                listener?.onSuccess()
                return
            }
            // The password goes in the POST body, not in the URL
            val params = "userid=" + userInfo.userId + "&passwd=" + userInfo.passwd
            // DownloadCallback handles the server's reply and calls unzipBackup on this manager.
            PairLoadThread(downloadUrl, params, DownloadCallback(this,listener)).start()
        } else {
            listener?.onSuccess()
        }
    }

    /**
     * 解压备份并恢复
     */
    fun unzipBackup(destFile: File, listener: RestoreListener?) {
        // unzipped becomes false if any exception is thrown while reading entries or writing
        // files.
        val unzipped: Boolean = try {
            // 解压zip文件到临时存放目录
            val zipIs = ZipInputStream(FileInputStream(destFile))
            // The canonical base path ends with a separator, so the prefix check rejects both
            // '../' escapes and sibling folders. For example, with base /x/tmp/, an entry
            // resolving to /x/tmp2/a fails the check, and so does one resolving to /x/evil.
            val basePath = File(tempDir).canonicalPath + File.separator
            var entry = zipIs.nextEntry
            while (entry != null) {
                val fileName = entry.name
                if (entry.isDirectory) {
                    // Zip directory entries end in '/', which is dropped before mkdirs; for
                    // example, 'a/b/' becomes 'a/b'.
                    val dirName = fileName.substring(0, fileName.length - 1)
                    val dir: File = File(tempDir + File.separator + dirName)
                    dir.mkdirs()
                    entry = zipIs.nextEntry
                    continue
                } else {
                    val file: File = File(tempDir + File.separator + fileName)
                    // 跳过指向临时存放目录之外的条目
                    if (!file.canonicalPath.startsWith(basePath)) {
                        entry = zipIs.nextEntry
                        continue
                    }
                    // Parent folders are created here because a file entry may come before its
                    // directory entry, or have none.
                    if (!file.exists()) {
                        file.parentFile!!.mkdirs()
                        file.createNewFile()
                    }
                    val fos = FileOutputStream(file)
                    // The current entry is copied in 1 KB chunks. read returns -1 at the end of
                    // this entry, and nextEntry then moves to the next one.
                    val buf = ByteArray(1024)
                    var len = zipIs.read(buf)
                    while (len != -1) {
                        fos.write(buf, 0, len)
                        fos.flush()
                        len = zipIs.read(buf)
                    }
                    fos.close()
                    entry = zipIs.nextEntry
                }
            }
            zipIs.close()
            true
        } catch (e: Exception) {
            false
        }
        // The restore reads the extracted files from tempDir inside a coroutine, and tempDir is
        // deleted afterwards. If extraction fails, tempDir is deleted straight away.
        if (unzipped) {
            //执行恢复
            Coroutine.async {
                Restore.restore(tempDir)
                listener?.onFailure()
                FileUtils.deleteDirectory(tempDir, true)
            }
        } else {
            listener?.onSuccess()
            FileUtils.deleteDirectory(tempDir, true)
        }
    }

    /**
     * Outcome callbacks for backupToCloud. The listener argument may be null, so every call to it
     * is null-safe.
     */
    interface BackupListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Outcome callbacks for restoreFromCloud. They are passed on to DownloadCallback and
     * unzipBackup.
     */
    interface RestoreListener {
        fun onSuccess()
        fun onFailure()
    }

}
