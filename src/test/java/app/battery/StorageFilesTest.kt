package app.battery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class StorageFilesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** A media store that knows one image. */
    class MediaStub : ContentProvider() {
        override fun onCreate() = true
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

    @Test
    fun fileFilters() {
        val dir = tmp.newFolder("d")
        val txt = tmp.newFile("a.txt.bak")
        val regex = RegexFileFilter(Pattern.compile("txt"))
        assertTrue(regex.accept(txt))
        assertFalse(regex.accept(tmp.newFile("b.epub")))
        assertFalse(regex.accept(dir))
        assertTrue(RegexFileFilter(null).accept(txt))
        assertTrue(DirectoryFileFilter().accept(dir))
        assertFalse(DirectoryFileFilter().accept(txt))
    }

    @Test
    fun sharedPrefsByType() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0)
        val values = listOf("s", 3, true, 1.5f, 7L)
        values.forEachIndexed { i, v -> SharedPrefsUtils.putPrefValue(prefs, "k$i", v) }
        values.forEachIndexed { i, v -> assertEquals(v, SharedPrefsUtils.getPrefValue(prefs, "k$i", v)) }
        SharedPrefsUtils.putPrefValue(prefs, "k5", 2.5)
        assertEquals("2.5", prefs.getString("k5", null))
        assertNull(SharedPrefsUtils.getPrefValue(prefs, "k0", 2.5))
        prefs.putPrefValue("k6", false)
        assertEquals(false, prefs.getBoolean("k6", true))
    }
}
