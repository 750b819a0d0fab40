package app.ui.book.read

import io.legado.app.data.entities.Book
import model.TextChapter

/** The read menu's state that the reader follows. */
object ReadMenuController {

    /** Whether pages turn by themselves. */
    var isAutoPage = false
        private set

    /** The reader's handler of auto-page changes: the new state, and whether to update the menu. */
    var onAutoPageChanged: ((autoPage: Boolean, upMenu: Boolean) -> Unit)? = null

    @JvmOverloads
    fun setAutoPage(autoPage: Boolean, upMenu: Boolean = true) {
        isAutoPage = autoPage
        onAutoPageChanged?.invoke(autoPage, upMenu)
    }

    /** The book open in the reader. */
    var book: Book? = null

    /** The chapter the reader shows, and its page on screen (read aloud goes on from it). */
    var curTextChapter: TextChapter? = null
    var durPageIndex = 0

    /** The open reader, told when read aloud finds nothing to read or moves to another page. */
    var callBack: CallBack? = null

    fun showEmpty() {
        callBack?.showEmpty()
    }

    fun refreshPage() {
        callBack?.refreshPage()
    }

    interface CallBack {
        fun showEmpty()
        fun refreshPage()
    }
}
