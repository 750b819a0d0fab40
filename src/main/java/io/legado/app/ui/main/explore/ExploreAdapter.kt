/*
 * Shows book sources as rows and, on a tap, passes the tapped source to ExploreBookTypeActivity
 * through intent extras. The kinds come from SourceCache once when a row is bound and again when
 * it is tapped, so the screen gets the list as it is at tap time.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.help.SourceCache
import com.bumptech.glide.manager.g_2
import com.wellelor.book.databinding.ItemExploreBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookSource

/**
 * One row a source: its name and the titles of its explore kinds. A tap opens
 * ExploreBookTypeActivity with the kinds and tells [callback].
 */
class ExploreAdapter(context: Context, private val callback: OnItemClickListener) :
    RecyclerAdapter<BookSource, ItemExploreBinding>(context) {

    override fun createBinding(parent: ViewGroup) = ItemExploreBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemExploreBinding, item: BookSource, payloads: MutableList<Any>) {
        binding.tvName.text = item.bookSourceName
        binding.tvKinds.text = SourceCache.exploreKinds(item).joinToString("  ") { it.title }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemExploreBinding) {
        binding.root.setOnClickListener {
            // layoutPosition is read inside the click because reused rows change position; a null
            // item ends the click.
            val source = getItem(holder.layoutPosition) ?: return@setOnClickListener
            context.startActivity(Intent(context, ExploreBookTypeActivity::class.java).apply {
                putExtra("data", g_2.o(SourceCache.exploreKinds(source)))
                putExtra("sourceUrl", source.bookSourceUrl)
                // the search scope of the source: its name and url
                putExtra("source", "${source.bookSourceName}::${source.bookSourceUrl}")
            })
            // The callback runs after the activity has been started and gets the same position.
            callback.onItemClick(holder.layoutPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
