/*
 * Finds a file by name in a folder tree. find checks a folder's own entries before descending into
 * its sub-folders in listing order. list reads a folder straight from the file system for file
 * URIs, or from the documents provider otherwise.
 */
package util

import android.net.Uri
import android.provider.DocumentsContract
import app.battery.FileDoc
import core.AppContext
import java.io.File

object FileDocs {

    /** The file named [name] in the folder [dir], or in its sub-folders down to [depth] levels. */
    @JvmStatic
    fun find(dir: FileDoc, name: String, depth: Int): FileDoc? {
        val children = list(dir)
        // A match in this folder wins over any deeper one, whether it is a file or a folder.
        children.firstOrNull { it.name == name }?.let { return it }
        if (depth > 0) {
            // Depth 0 searches only this folder, and depth 1 adds its direct sub-folders. The
            // first sub-folder that yields a match returns at once.
            children.filter { it.isDir }.forEach { sub -> find(sub, name, depth - 1)?.let { return it } }
        }
        return null
    }

    private fun list(dir: FileDoc): List<FileDoc> {
        if (dir.uri.scheme == "file") {
            // A folder that cannot be listed gives an empty list.
            return File(dir.uri.path!!).listFiles()?.map { FileDoc(it.name, it.isDirectory, Uri.fromFile(it)) }.orEmpty()
        }
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(dir.uri, DocumentsContract.getDocumentId(dir.uri))
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
        )
        // A failing or null query gives an empty list instead of an error.
        return runCatching {
            AppContext.get().contentResolver.query(childrenUri, columns, null, null, null)?.use { c ->
                generateSequence { if (c.moveToNext()) c else null }.map {
                    FileDoc(
                        it.getString(1),
                        it.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR,
                        DocumentsContract.buildDocumentUriUsingTree(dir.uri, it.getString(0)),
                    )
                }.toList()
            }
        }.getOrNull().orEmpty()
    }
}
