/*
 * Loads the book with the given URL into the view model's book field and, when it is found, posts
 * it to bookLiveData. The result is null when no book matches.
 */
package k7

import io.legado.app.data.appDb
import io.legado.app.ui.book.info.edit.BookInfoEditViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 通过URL查询书籍
 */
class LoadBookCoroutine(
    private val model: BookInfoEditViewModel,
    private val bookUrl: String,
) {

    suspend fun CoroutineScope.run(): Unit? {
        model.book = appDb.bookDao.getBook(bookUrl)
        return model.book?.let { book ->
            model.bookLiveData.postValue(book)
        }
    }
}
