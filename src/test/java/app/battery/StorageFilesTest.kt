/*
 * Checks that resolveUriPath returns the plain path of a file uri and, for a content uri, the
 * _data column that the provider reports.
 */
package app.battery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageFilesTest {

    /** A media store that knows one image. */
    class MediaStub : ContentProvider() {
        override fun onCreate() = true
        /**
         * The query ignores the uri, projection, selection and sort, and always answers one row
         * whose only column, _data, holds the image path.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf("/storage/emulated/0/DCIM/a.jpg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun uriPaths() {
        val ctx = RuntimeEnvironment.getApplication()
        val file = Uri.fromFile(File("/storage/emulated/0/Books/a.txt"))
        assertEquals("/storage/emulated/0/Books/a.txt", UriPathResolver.resolveUriPath(ctx, file))
        Robolectric.setupContentProvider(MediaStub::class.java, "media")
        val media = Uri.parse("content://media/external/images/media/42")
        assertEquals("/storage/emulated/0/DCIM/a.jpg", UriPathResolver.resolveUriPath(ctx, media))
    }
}
