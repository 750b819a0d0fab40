package app.battery

import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import core.AppContext
import java.io.File

/** A file or folder given by [uri]: a file:// path or a document of a content provider. */
data class FileDoc(
    val name: String,
    val isDir: Boolean,
    val uri: Uri,
) {
    companion object {

        /** The document at [uri], named after its file or the provider's display name. */
        @JvmStatic
        fun create(isDir: Boolean, uri: Uri): FileDoc {
            if (uri.scheme == "file") {
                return FileDoc(File(uri.path!!).name, isDir, uri)
            }
            // a folder picked with the tree picker stands for its root document
            val docUri = if (isDir && DocumentsContract.isTreeUri(uri) && !DocumentsContract.isDocumentUri(AppContext.get(), uri)) {
                DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
            } else {
                uri
            }
            val name = runCatching {
                AppContext.get().contentResolver.query(docUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null }
            }.getOrNull() ?: uri.lastPathSegment ?: ""
            return FileDoc(name, isDir, docUri)
        }
    }
}
