/*
 * Drives ReadBookActivity, the bookshelf and related dialogs against book files in the app's files
 * dir and the app database. ReadMenuController is static and shared, so each test starts with no
 * book, no chapter and auto page off. open() saves the book first so the reader can find it by the
 * bookUrl extra. The checks cover chapter splitting by a stored rule, auto paging, the read-aloud
 * timer, the text action popup, the chapter source dialog, clicks on the shelf and finding a moved
 * file again.
 */
package io.legado.app.ui.book.read

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.book.read.ReadMenuController
import com.wellelor.book.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.ElnoVanRule
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.main.bookshelf.BookshelfActivity
import io.legado.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.putPrefInt
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Book files are written here, and the folder is created when the test instance is built.
     */
    private val dir = File(context.filesDir, "books").apply { mkdirs() }

    @Before
    fun reset() {
        ReadMenuController.book = null
        ReadMenuController.curTextChapter = null
        ReadMenuController.setAutoPage(false)
    }

    private fun open(book: Book): ReadBookActivity {
        book.save()
        val intent = Intent(context, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)
        return Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
    }

    /**
     * Reads a view's text as a String; the view must exist.
     */
    private fun ReadBookActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun readerShowsTheChapterAndItsMenu() {
        // The rule matches lines that start with 第 and later contain 章, so the file splits into
        // 第一章 and 第二章.
        appDb.elnoVanRuleDao.insert(ElnoVanRule(name = "章", rule = "^第.+章"))
        // The second chapter has two 400-character paragraphs, which the test expects to land on
        // two pages.
        val file = File(dir, "a.txt").apply { writeText("第一章\n甲\n第二章\n" + "乙".repeat(400) + "\n" + "丙".repeat(400)) }
        context.putPrefInt(30, "ttsTimer")
        // durChapterIndex 1 opens the second chapter.
        val activity = open(Book(bookUrl = Uri.fromFile(file).toString(), name = "书", durChapterIndex = 1))
        waitUntil { activity.text(R.id.tv_chapter_title) == "第二章" }
        assertEquals("乙".repeat(400), activity.text(R.id.tv_content))
        // Opening the chapter is expected to store its title on the book row.
        assertEquals("第二章", appDb.bookDao.getBook(Uri.fromFile(file).toString())!!.durChapterTitle)

        // auto page: the page info turns it on leaving the menu's label, the menu's button with it
        activity.findViewById<TextView>(R.id.tv_page_info)!!.performClick()
        assertTrue(ReadMenuController.isAutoPage)
        assertEquals(activity.getString(R.string.read_auto_page), activity.text(R.id.tv_auto_page))
        activity.findViewById<TextView>(R.id.tv_auto_page)!!.performClick()
        assertTrue(ReadMenuController.isAutoPage)
        assertEquals(activity.getString(R.string.read_auto_paging), activity.text(R.id.tv_auto_page))
        // One auto-page interval turns to the second and last page, so the page info reads 2/2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReadBookActivity.AUTO_PAGE_MILLIS))
        assertEquals("丙".repeat(400), activity.text(R.id.tv_content))
        assertEquals("2/2", activity.text(R.id.tv_page_info))

        // the read-aloud dialog's timer bar shows the stored ttsTimer while nothing reads
        activity.findViewById<TextView>(R.id.tv_read_aloud)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("readAloud") as ReadAloudDialog
        // The bar shows the ttsTimer of 30 stored before the reader opened.
        assertEquals(30, dialog.binding.timerProgress.progress)

        // the text actions popup lists its items and a click on one dismisses it
        activity.findViewById<TextView>(R.id.tv_content)!!.performLongClick()
        val popup = activity.popupAction
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is measured and laid out by hand so that its rows exist as children that can be
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        assertEquals(2, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        assertFalse(popup.isShowing)

        activity.findViewById<TextView>(R.id.tv_change_source)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val change = activity.supportFragmentManager.findFragmentByTag("changeChapterSource") as ChangeChapterSourceDialog
        // The dialog's toolbar is expected to show the current chapter's title.
        assertEquals("第二章", change.binding.toolbar.title.toString())
        // closing its search restores the title (workaround/a.kt onClose)
        change.binding.searchView.isIconified = false
        // The title is cleared first, so that restoring it can only come from the close button.
        change.binding.toolbar.title = null
        change.binding.searchView.findViewById<android.view.View>(androidx.appcompat.R.id.search_close_btn)!!.performClick()
        assertEquals("第二章", change.binding.toolbar.title.toString())
    }

    @Test
    fun theBookshelfOpensTheReaderAndTheEdit() {
        Book(bookUrl = "u", name = "书").save()
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The shelf's single fragment view is the list, laid out by hand so that row 0 exists.
        val list = shelf.supportFragmentManager.fragments.single().view as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        // A click is expected to open the reader and a long click the editor, both carrying the
        // book's URL.
        for ((screen, long) in listOf(ReadBookActivity::class.java to false, BookInfoEditActivity::class.java to true)) {
            if (long) list.getChildAt(0).performLongClick() else list.getChildAt(0).performClick()
            val intent = shadowOf(shelf).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            assertEquals("u", intent.getStringExtra("bookUrl"))
        }
    }

    @Test
    fun aMovedBookFileIsFoundAgainAndReloaded() {
        // The file does not exist, so loading fails. originName gives the file name to search for
        // later.
        val activity = open(Book(bookUrl = Uri.fromFile(File(dir, "gone.txt")).toString(), name = "移", originName = "b.txt"))
        waitUntil { activity.text(R.id.tv_content) == activity.getString(R.string.read_load_failed) }
        File(dir, "new").mkdirs()
        // The file now exists under a subfolder named new.
        File(dir, "new/b.txt").writeText("找到了")
        // read aloud finds nothing: the reader asks for the book's folder (workaround/a.kt branch 7)
        ReadMenuController.showEmpty()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answering the folder picker with new lets the reader find b.txt there and reload it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(dir, "new"))))
        waitUntil { activity.text(R.id.tv_content) == "找到了" }
        // The chapter title is expected to show the book's name.
        assertEquals("移", activity.text(R.id.tv_chapter_title))
    }
}
