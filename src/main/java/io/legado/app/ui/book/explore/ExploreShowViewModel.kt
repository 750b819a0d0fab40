package io.legado.app.ui.book.explore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.help.SourcePages
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads the pages of one explore url of [bookSource], one page a call to [explore]. */
class ExploreShowViewModel(application: Application) : BaseViewModel(application) {

    var bookSource: BookSource? = null
    var exploreUrl: String? = null

    /** The books of each page loaded. */
    val booksData = MutableLiveData<List<Book>>()

    /** The message of a failed load. */
    val errorData = MutableLiveData<String>()

    private var page = 1

    fun explore() {
        val source = bookSource
        val url = exploreUrl
        if (source == null || url == null) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                booksData.postValue(SourcePages.explore(source, url, page))
                page++
            } catch (e: Exception) {
                errorData.postValue(e.localizedMessage ?: e.toString())
            }
        }
    }
}
