/*
 * Saves edited book data to the database. It first replaces ReadMenuController.book when that book
 * has the same bookUrl, so the shared reference holds the edited copy too.
 */
package k7

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import app.ui.book.read.ReadMenuController
import kotlinx.coroutines.CoroutineScope

/**
 * 保存书籍信息
 */
class SaveBookCoroutine(
    private val book: Book,
) {

    suspend fun CoroutineScope.run() {
        val oldBook = ReadMenuController.book
        if (oldBook?.bookUrl == book.bookUrl) {
            ReadMenuController.book = book
        }
        appDb.bookDao.update(book)
    }
}
