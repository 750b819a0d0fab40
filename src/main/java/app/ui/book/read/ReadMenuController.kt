package app.ui.book.read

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
}
