/*
 * Copies a picked cover image into the covers folder of the cache directory and hands its path to
 * the edit activity. The file name is an MD5 of a second stream opened from the stored uri plus
 * the picked file's extension, so the same image always maps to the same file. Any failure is only
 * logged.
 */
package k7

import android.net.Uri
import app.battery.FileDoc
import app.battery.FileUtils
import app.battery.PreferenceHelper
import app.battery.UriUtils
import app.battery.logD
import core.AppContext
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.utils.MD5Utils
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 封面选择器的回调实现类
 */
class CoverImporter(
    private val activity: BookInfoEditActivity,
    private val uri: Uri
) : (FileDoc, InputStream) -> Unit {
    override fun invoke(fileDoc: FileDoc, inputStream: InputStream) {
        try {
            inputStream.use {
                val dir = PreferenceHelper.getCacheDir(activity)
                // A name without a dot yields the whole name; for example, "cover" gives a file
                // named <md5>.cover.
                val suffix = fileDoc.name.substringAfterLast(".")
                // A separate stream is opened for hashing, so the supplied inputStream stays
                // unread for the copy below.
                val fileName = UriUtils.inputStream(activity, uri).getOrThrow().use {
                    "${MD5Utils.md5Encode(it)}.$suffix"
                }
                val file = FileUtils.getFile(dir, "covers", fileName)
                FileOutputStream(file).use { output -> inputStream.copyTo(output) }
                activity.setCoverPath(file.absolutePath)
            }
        } catch (e: Throwable) {
            AppContext.get().logD(e.localizedMessage)
        }
    }
}
