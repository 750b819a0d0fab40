/*
 * Shows a searchable list in a RecyclerView, with a SearchView in the title bar driving the
 * searches. Each text change cancels the previous search job and launches a new
 * SearchQueryCoroutine, so only the newest query's job is kept. initView also starts a load
 * through ExploreLoadCoroutine and an initial search with no text. scope is set to lifecycleScope,
 * tying these jobs to the activity's lifecycle. Choosing a menu item in source_group submits a
 * group: query.
 */
package io.legado.app.ui.main.explore

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellelor.book.R
import com.wellelor.book.databinding.ActivityExploreBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.utils.setRecyclerTheme
import io.legado.app.utils.setTint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.ThemeHolder

class ExploreActivity : VMBaseActivity<ActivityExploreBinding, ExploreViewModel>(), ExploreAdapter.OnItemClickListener {
    override val binding by lazy { ActivityExploreBinding.inflate(layoutInflater) }

    /**
     * Holds the current search coroutine and is cancelled before each replacement, so stale
     * queries stop running.
     */
    private var searchJob: Job? = null
    val adapter by lazy { ExploreAdapter(this, this) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    val diffCallback = ExploreDiffItemCallBack()
    /**
     * Insertion-ordered set: duplicates are dropped while first-seen order is kept.
     */
    val groupSet = linkedSetOf<String>()
    private val searchView: SearchView by lazy {
        binding.titleBar.findViewById(R.id.search_view)!!
    }
    override val viewModel by viewModels<ExploreViewModel>()

    override val scope: CoroutineScope
        get() = lifecycleScope

    override fun onPause() {
        super.onPause()
        searchView.clearFocus()
    }

    override fun initView(savedInstanceState: Bundle?) {
        searchView.setTint(ThemeHolder.primaryColor(this))
        searchView.onActionViewExpanded()
        searchView.isSubmitButtonEnabled = true
        searchView.queryHint = getString(R.string.search_book_key)
        // Expanding gives the field focus, so focus is cleared afterwards to keep the keyboard
        // closed at start.
        searchView.clearFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchJob?.cancel()
                searchJob = launch { SearchQueryCoroutine(newText,context = this@ExploreActivity) }
                return false
            }
        })
        binding.rvFind.apply {
            setRecyclerTheme(ThemeHolder.primaryColor(this@ExploreActivity))
            layoutManager = this@ExploreActivity.layoutManager
            adapter = this@ExploreActivity.adapter
        }
        launch {
            ExploreLoadCoroutine(this@ExploreActivity)
        }
        searchJob?.cancel()
        // Starts the first search with no query text, after cancelling any job that may already
        // exist.
        searchJob = launch {
            SearchQueryCoroutine(context = this@ExploreActivity)
        }
    }

    override fun onItemClick(position: Int) {

    }
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.groupId) {
            // A title such as Fantasy sets the query to group:Fantasy and submits it. Setting the
            // text fires onQueryTextChange, which restarts the search.
            R.id.source_group -> searchView.setQuery("group:${item.title}", true)
        }
        return super.onMenuItemSelected(item)
    }

}
