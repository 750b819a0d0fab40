/*
 * Tests the book info editor against the app database. open() saves a book, launches the editor
 * for its URL and waits until the name field has been filled from the stored row. One test renames
 * and saves the book. It expects RESULT_OK, the new name in the database and
 * ReadMenuController.book replaced by the edited object. The other test picks a cover image and
 * expects a copy in a covers folder under the cache, named by the image's MD5.
 */
package io.legado.app.ui.book.info.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import app.ui.book.read.ReadMenuController
import com.wellelor.book.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class BookInfoEditTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun open(): BookInfoEditActivity {
        Book(bookUrl = "file:///b.txt", name = "旧名", author = "某").save()
        val intent = Intent(context, BookInfoEditActivity::class.java).putExtra("bookUrl", "file:///b.txt")
        val activity = Robolectric.buildActivity(BookInfoEditActivity::class.java, intent).setup().get()
        // Loading is asynchronous, so the test waits for the field instead of reading it right
        // after setup.
        waitUntil { activity.findViewById<EditText>(R.id.tie_book_name)!!.text.toString() == "旧名" }
        return activity
    }

    @Test
    fun editLoadsSavesAndReturnsOk() {
        // This book has no author. After the save it is expected to show the stored author 某,
        // which proves it was replaced by the editor's instance.
        ReadMenuController.book = Book(bookUrl = "file:///b.txt", name = "旧名")
        val activity = open()
        activity.findViewById<EditText>(R.id.tie_book_name)!!.setText("新名")
        activity.findViewById<TextView>(R.id.tv_save)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The new name is expected in the stored row.
        assertEquals("新名", appDb.bookDao.getBook("file:///b.txt")!!.name)
        // the reader's book is the same book, so it follows the edit
        assertSame(activity.viewModel.book, ReadMenuController.book)
        assertEquals("某", ReadMenuController.book!!.author)
    }

    @Test
    fun aPickedCoverIsCopiedUnderItsMd5() {
        val activity = open()
        val bytes = byteArrayOf(1, 2, 3, 4)
        val image = File(context.filesDir, "pic.png").apply { writeBytes(bytes) }
        activity.findViewById<TextView>(R.id.tv_select_cover)!!.performClick()
        // Consumes the picker request and answers it as if the user had chosen the image's file
        // URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The MD5 digest is written as lowercase hex, two digits per byte, to form the expected
        // file name.
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        // The expected location is the external cache when there is one, otherwise the internal
        // cache.
        val cover = File(context.externalCacheDir ?: context.cacheDir, "covers/$md5.png")
        assertArrayEquals(bytes, cover.readBytes())
        // The cover field is expected to show the copied file's absolute path.
        assertEquals(cover.absolutePath, activity.findViewById<EditText>(R.id.tie_cover_url)!!.text.toString())
    }
}
