/*
 * Runs a search of the chosen source on the IO dispatcher and publishes either the books found or
 * the failure's message through LiveData.
 */
package io.legado.app.ui.book.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.help.SourcePages
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Searches [bookSource] for a key. */
class SearchViewModel(application: Application) : BaseViewModel(application) {

    var bookSource: BookSource? = null

    /** The books found for the last key. */
    val booksData = MutableLiveData<List<Book>>()

    /** The message of a failed search. */
    val errorData = MutableLiveData<String>()

    fun search(key: String) {
        // With no source set, a search does nothing.
        val source = bookSource ?: return
        // Each call starts its own coroutine and none cancels an earlier one, so the list shows
        // whichever search finishes last; postValue is used because this runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                booksData.postValue(SourcePages.search(source, key))
            } catch (e: Exception) {
                errorData.postValue(e.localizedMessage ?: e.toString())
            }
        }
    }
}
