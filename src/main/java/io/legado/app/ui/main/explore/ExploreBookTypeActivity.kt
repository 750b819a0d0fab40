/*
 * Shows a list of explore kinds that arrive as a JSON array in the "data" extra. initData decodes
 * them with Gson into exploreKinds, which TypeAdapter renders and the click listener reads by
 * position. Kinds with an empty url get a title suffix and do nothing when clicked, and a title
 * containing "ERROR:" shows a toast. Other clicks open ExploreShowActivity with the kind's url and
 * the "sourceUrl" extra passed on. The search menu item opens SearchActivity scoped to the
 * "source" extra.
 */
package io.legado.app.ui.main.explore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.viewModels
import com.wellelor.book.R
import com.wellelor.book.databinding.ActivityExploreBookTypeBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.utils.ToastUtil
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.search.SearchActivity
import kotlin.LazyThreadSafetyMode

class ExploreBookTypeActivity : VMBaseActivity<ActivityExploreBookTypeBinding, BookTypeViewModel>() {


    /**
     * Filled once in initData and only read afterwards. The adapter and the click listener both
     * index it by list position, so its order must match the rows the ListView shows.
     */
    private val exploreKinds = arrayListOf<ExploreKind>()
    /**
     * Assigned in initData; because it is lateinit, reading it before initData runs throws.
     */
    private lateinit var adapter: TypeAdapter

    // Inflated without calling setContentView
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityExploreBookTypeBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<BookTypeViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        val data = intent.getStringExtra("data")
        // The anonymous TypeToken subclass keeps the generic ArrayList<ExploreKind> type, which
        // erasure would drop from a plain class literal.
        val typeToken = object : TypeToken<ArrayList<ExploreKind>>() {}.type
        val kinds = try {
            // A missing extra makes Gson return null, and malformed JSON throws; both cases end in
            // the empty list below.
            Gson().fromJson<ArrayList<ExploreKind>>(data, typeToken)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ArrayList() // no or unreadable data: the empty view
        kinds.forEach { kind ->
            if (TextUtils.isEmpty(kind.url)) {
                // For example, a kind titled "A" with an empty url is listed as "A(标签)".
                kind.title = kind.title + "(标签)"
            }
            exploreKinds.add(kind)
        }

        // Exactly one of the list and the empty text is visible, chosen by whether any kind was
        // decoded.
        binding.listView.visibility = if (kinds.size == 0) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (kinds.size == 0) View.VISIBLE else View.GONE

        adapter = TypeAdapter()
        binding.listView.adapter = adapter
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val kind = exploreKinds[position]
            // Checked before the url, so a title containing "ERROR:" shows the toast even when the
            // kind has a url.
            if (kind.title.contains("ERROR:")) {
                ToastUtil.show(this, "打开失败")
            } else {
                val url = kind.url
                // Null or whitespace-only urls, including the suffixed kinds above, end the click
                // here.
                if (url.isNullOrBlank()) {
                    return@OnItemClickListener
                }
                val showIntent = Intent(this, ExploreShowActivity::class.java)
                showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                showIntent.putExtra("exploreName", title)
                showIntent.putExtra("sourceUrl", intent.getStringExtra("sourceUrl"))
                showIntent.putExtra("exploreUrl", kind.url)
                startActivity(showIntent)
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_type, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                val searchIntent = Intent(this, SearchActivity::class.java)
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The scope comes from the "source" extra, a different key from the "sourceUrl"
                // passed to ExploreShowActivity.
                searchIntent.putExtra("searchScope", intent.getStringExtra("source"))
                searchIntent.putExtra("searchType", "singleSourceSearch")
                startActivity(searchIntent)
            }
        }
        // The superclass result is returned even when this method has already handled the search
        // item.
        return super.onCompatOptionsItemSelected(item)
    }

    private inner class TypeAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return exploreKinds.size
        }

        override fun getItem(position: Int): ExploreKind {
            return exploreKinds[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                // A row is inflated only when ListView offers no recycled view. The holder stored
                // in the view's tag caches the title TextView, so reused rows skip findViewById.
                view = LayoutInflater.from(this@ExploreBookTypeActivity).inflate(R.layout.zdy_item_book_type, null)
                holder = ViewHolder()
                holder.titleView = view.findViewById(R.id.textTitle)
                view.tag = holder
            } else {
                view = convertView
                // Recycled rows come from the branch above, which stores a ViewHolder as the tag.
                holder = convertView.tag as ViewHolder
            }

            holder.titleView!!.text = exploreKinds[position].title

            return view
        }

        private inner class ViewHolder {
            internal var titleView: TextView? = null
        }
    }
}
