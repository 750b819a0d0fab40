/*
 * Holds the book under edit for BookInfoEditActivity. Loading runs LoadBookCoroutine on the IO
 * dispatcher. Saving runs SaveBookCoroutine on IO and then hands the callback to
 * SuccessCallbackCoroutine back in viewModelScope, which is on the main thread.
 */
package io.legado.app.ui.book.info.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.Book
import k7.LoadBookCoroutine
import k7.SaveBookCoroutine
import k7.SuccessCallbackCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookInfoEditViewModel(application: Application) : BaseViewModel(application) {

    /** The book being edited, and the same once loaded for the screen. */
    var book: Book? = null
    val bookLiveData = MutableLiveData<Book>()

    fun loadBook(bookUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            with(LoadBookCoroutine(this@BookInfoEditViewModel, bookUrl)) { run() }
        }
    }

    /** Saves [book]; [success] runs on the main thread after. */
    fun saveBook(book: Book, success: (() -> Unit)?) {
        viewModelScope.launch {
            // withContext suspends until the save is done, so the callback never runs before it;
            // if the save throws, the callback is skipped.
            withContext(Dispatchers.IO) { with(SaveBookCoroutine(book)) { run() } }
            with(SuccessCallbackCoroutine(success)) { run(Unit) }
        }
    }
}
