/*
 * The reader shares its state through ReadMenuController. The activity registers itself there as
 * the callback and auto page listener. The view model's chapter LiveData stores the chapter there
 * and resets the page to 0, and upContent draws the title, text and page count from it. nextPage
 * moves within the chapter or asks the view model for the next chapter, and autoPager calls it
 * every AUTO_PAGE_MILLIS while isAutoPage holds.
 */
package io.legado.app.ui.book.read

import action.ActionItem
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.net.Uri
import app.battery.UriUtils
import app.readmenu.AutoPageClickListener
import app.readmenu.PageInfoClickListener
import app.ui.book.read.ReadMenuController
import app.utils.ToastUtil
import com.wellelor.book.R
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.widget.PopupAction

/**
 * The reader: shows a page of the current chapter of the book given by the extra "bookUrl". A tap
 * on the text turns the page, a long press opens the text actions; the menu turns pages by
 * themselves, opens read aloud and the change of source.
 */
class ReadBookActivity : BaseReadBookActivity(), ReadMenuController.CallBack {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * isAutoPage is checked after nextPage runs, so if that call turns auto page off at the book's
     * end, the runnable is not posted again.
     */
    private val autoPager = object : Runnable {
        override fun run() {
            nextPage()
            if (ReadMenuController.isAutoPage) handler.postDelayed(this, AUTO_PAGE_MILLIS)
        }
    }
    val popupAction by lazy { PopupAction(this) }

    override fun initView(savedInstanceState: Bundle?) {
        ReadMenuController.callBack = this
        // upMenu decides whether the auto page button's text follows the change.
        ReadMenuController.onAutoPageChanged = { autoPage, upMenu -> upAutoPage(autoPage, upMenu) }
        binding.tvContent.setOnClickListener { nextPage() }
        binding.tvContent.setOnLongClickListener {
            popupAction.setItems(listOf(ActionItem(getString(R.string.read_copy)), ActionItem(getString(R.string.read_aloud))))
            popupAction.showAsDropDown(it)
            true
        }
        binding.tvAutoPage.setOnClickListener(AutoPageClickListener())
        binding.tvPageInfo.setOnClickListener(PageInfoClickListener())
        binding.tvReadAloud.setOnClickListener { ReadAloudDialog().show(supportFragmentManager, "readAloud") }
        binding.tvChangeSource.setOnClickListener {
            ChangeChapterSourceDialog.show(supportFragmentManager, ReadMenuController.curTextChapter?.title.orEmpty())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.chapterLiveData.observe(this) { chapter ->
            ReadMenuController.curTextChapter = chapter
            // Every new chapter opens on its first page, both when the book loads and when
            // nextPage moves on to the next chapter.
            ReadMenuController.durPageIndex = 0
            upContent()
        }
        viewModel.initData(intent.getStringExtra("bookUrl"))
    }

    private fun upContent() {
        val chapter = ReadMenuController.curTextChapter
        if (chapter == null) {
            binding.tvChapterTitle.text = null
            binding.tvContent.setText(R.string.read_load_failed)
            binding.tvPageInfo.text = null
            return
        }
        val page = ReadMenuController.durPageIndex
        binding.tvChapterTitle.text = chapter.title
        binding.tvContent.text = chapter.getPageText(page)
        // The shown page number starts at 1, and a chapter with pageSize 0 still shows a total of
        // 1. For example, index 2 of 5 pages shows 3/5.
        binding.tvPageInfo.text = "${page + 1}/${maxOf(1, chapter.pageSize)}"
    }

    /** The next page, at the chapter's end the next chapter; at the book's end auto page stops. */
    fun nextPage() {
        val chapter = ReadMenuController.curTextChapter ?: return
        // Example: with pageSize 5 the index runs from 0 to 4. At 4 the next call opens the next
        // chapter; on the book's last chapter it only turns auto page off, so a manual tap there
        // changes nothing.
        if (ReadMenuController.durPageIndex < chapter.pageSize - 1) {
            ReadMenuController.durPageIndex++
            upContent()
        } else if (chapter.index < viewModel.chapters.lastIndex) {
            viewModel.openChapter(chapter.index + 1)
        } else if (ReadMenuController.isAutoPage) {
            ReadMenuController.setAutoPage(false)
        }
    }

    private fun upAutoPage(autoPage: Boolean, upMenu: Boolean) {
        // Removing first leaves at most one pending runnable, so turning auto page on twice does
        // not make pages turn twice as often.
        handler.removeCallbacks(autoPager)
        if (autoPage) handler.postDelayed(autoPager, AUTO_PAGE_MILLIS)
        if (upMenu) binding.tvAutoPage.setText(if (autoPage) R.string.read_auto_paging else R.string.read_auto_page)
    }

    override fun showEmpty() {
        ToastUtil.show(this, getString(R.string.read_content_empty))
        // A book whose file can no longer be opened has moved: ask for the folder it is in now.
        val book = ReadMenuController.book ?: return
        // The stream is opened only to test the file and is closed at once; only when it can't be
        // opened does the folder picker start.
        if (UriUtils.inputStream(this, Uri.parse(book.bookUrl)).onSuccess { it.close() }.isFailure) selectBookFolder.launch(null)
    }

    override fun refreshPage() {
        // runOnUiThread lets the controller call this from any thread, while the views are still
        // touched only on the main thread.
        runOnUiThread { upContent() }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(autoPager)
        // Another reader may already have registered itself before this one is destroyed, so the
        // registrations are cleared only when they still belong to this instance.
        if (ReadMenuController.callBack === this) {
            ReadMenuController.callBack = null
            ReadMenuController.onAutoPageChanged = null
        }
    }

    companion object {
        const val AUTO_PAGE_MILLIS = 10_000L
    }
}
