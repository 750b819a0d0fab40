/*
 * Lets the user type a key, has SearchViewModel search one book source for it, and lists the books
 * found with the shelf's BooksAdapter, so a tapped result opens in the reader and a long press
 * edits it. initData looks up the source from the "searchScope" extra and sets the title from it.
 * initView wires the search box and observes the view model, showing each list it posts in the
 * adapter and each error message as a toast.
 */
package io.legado.app.ui.book.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.ToastUtil
import com.wellelor.book.R
import com.wellelor.book.databinding.ActivityExploreBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1

/**
 * Searches the source of "searchScope" ("name::url", for searchType singleSourceSearch) for the
 * submitted key and lists the books found.
 */
class SearchActivity : VMBaseActivity<ActivityExploreBinding, SearchViewModel>() {

    override val binding by lazy { ActivityExploreBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<SearchViewModel>()
    val adapter by lazy { BookshelfFragment1.BooksAdapter(this) }
    val searchView: SearchView by lazy { binding.titleBar.findViewById(R.id.search_view)!! }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvFind.layoutManager = LinearLayoutManager(this)
        binding.rvFind.adapter = adapter
        searchView.onActionViewExpanded()
        searchView.queryHint = getString(R.string.search_book_key)
        searchView.isSubmitButtonEnabled = true
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Null or blank keys are dropped; returning false leaves the SearchView to do its
                // default submit handling.
                if (!query.isNullOrBlank()) viewModel.search(query)
                return false
            }

            override fun onQueryTextChange(newText: String?) = false
        })
        viewModel.booksData.observe(this) { adapter.setItems(it) }
        viewModel.errorData.observe(this) { ToastUtil.show(this, it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val sourceUrl = intent.getStringExtra("searchScope")?.substringAfterLast("::")
        viewModel.bookSource = sourceUrl?.let { appDb.bookSourceDao.getBookSource(it) }
        title = viewModel.bookSource?.bookSourceName
    }
}
