/*
 * A paged book list that joins the books adapter and a one-row footer in a ConcatAdapter. initData
 * asks for the first page through BookSourceLoader, and each footer tap asks for the next one
 * through the view model's explore. Each result, books or an error, arrives through LiveData,
 * clears the loading flag and rewrites the footer's text, so taps are ignored while a load is
 * pending.
 */
package io.legado.app.ui.book.explore

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.BookSourceLoader
import app.explore.LiveDataObserver
import app.explore.LoadMoreBinder
import com.wellelor.book.R
import com.wellelor.book.databinding.ActivityExploreShowBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1

/**
 * The books of one explore kind of a source ("exploreName", "sourceUrl", "exploreUrl"), a page at
 * a time; the footer loads the next page when tapped.
 */
class ExploreShowActivity : VMBaseActivity<ActivityExploreShowBinding, ExploreShowViewModel>() {

    override val binding by lazy { ActivityExploreShowBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<ExploreShowViewModel>()
    val adapter by lazy { BookshelfFragment1.BooksAdapter(this) }
    val loadMoreView: View by lazy { layoutInflater.inflate(R.layout.view_load_more, binding.recyclerView, false) }
    /**
     * True from the moment a load starts until the view model posts books or an error; it keeps
     * the footer from sending a second request.
     */
    private var loading = false

    /**
     * Always one row, and it needs no binding per position; it only lets the footer sit after the
     * books in the ConcatAdapter.
     */
    private val footer = object : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount() = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(LoadMoreBinder(this@ExploreShowActivity)(parent))
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getCharSequenceExtra("exploreName")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ConcatAdapter(adapter, footer)
        loadMoreView.setOnClickListener { if (!loading) load { viewModel.explore() } }
        @Suppress("UNCHECKED_CAST")
        viewModel.booksData.observe(this, LiveDataObserver(0) { books ->
            loading = false
            books as List<Book>
            // Pages are appended and never replace earlier ones. An empty page switches the footer
            // to the no-more text, but the loading flag is cleared, so a further tap still asks
            // for the next page.
            adapter.setItems(adapter.getItems() + books)
            status(if (books.isEmpty()) R.string.explore_no_more else R.string.explore_load_more)
        })
        // A failed load leaves the view model's page number unchanged, so the next tap asks for
        // the same page again.
        viewModel.errorData.observe(this, LiveDataObserver(0) {
            loading = false
            (loadMoreView as TextView).text = getString(R.string.explore_load_error, it)
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        load { BookSourceLoader(intent, viewModel).load() }
    }

    /**
     * The flag and the loading text are set before block runs, so a result that is posted quickly
     * still finds the flag set and clears it.
     */
    private fun load(block: () -> Unit) {
        loading = true
        status(R.string.explore_loading)
        block()
    }

    private fun status(text: Int) {
        (loadMoreView as TextView).setText(text)
    }
}
