/*
 * Saves a web or local image into a user-picked folder on the IO dispatcher and reports the
 * outcome with a toast.
 */
package io.legado.app.ui.rss.read

import android.app.Application
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.viewModelScope
import app.utils.ToastUtil
import com.wellelor.book.R
import h6.OkHttpClientProvider
import io.legado.app.base.BaseViewModel
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request

class ReadRssViewModel(application: Application) : BaseViewModel(application) {

    /** Copies the image at [src] (a web address or a file path) into the folder [uri]. */
    fun saveImage(uri: Uri, src: Any?) {
        val context = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception in the copy, including a null caught by the !! calls, makes saved
            // false instead of ending the coroutine.
            val saved = runCatching {
                val path = src?.toString() ?: error("no image")
                val name = path.substringBefore('?').substringAfterLast('/').ifEmpty { "image" }
                open(path).use { input ->
                    val out = if (uri.scheme == "file") {
                        File(uri.path!!, name).outputStream()
                    } else {
                        // createDocument needs a parent document URI, so the picked tree URI is
                        // turned into the document URI of its root.
                        val dir = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
                        val doc = DocumentsContract.createDocument(context.contentResolver, dir, "image/*", name)!!
                        context.contentResolver.openOutputStream(doc)!!
                    }
                    out.use { input.copyTo(it) }
                }
            }.isSuccess
            ToastUtil.show(context, context.getString(if (saved) R.string.image_saved else R.string.image_save_failed))
        }
    }

    /**
     * http and https sources are fetched with OkHttp; anything else is opened as a local file
     * path.
     */
    private fun open(path: String): InputStream =
        if (path.startsWith("http://") || path.startsWith("https://")) {
            OkHttpClientProvider.client().newCall(Request.Builder().url(path).build()).execute().body.byteStream()
        } else {
            File(path).inputStream()
        }
}
