/*
 * Builds a plain RecyclerView in code and fills it with every book in the database. It reloads on
 * each onResume, so changes made in the reader or the info editor show on return. BooksAdapter
 * draws a row per book and opens a book by its bookUrl; SearchActivity reuses the same adapter for
 * its results.
 */
package io.legado.app.ui.main.bookshelf.style1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.wellelor.book.databinding.ItemBookshelfBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.read.ReadBookActivity

/** The shelf: the books of the database, listed again each time the page comes back. */
class BookshelfFragment1 : Fragment() {

    /**
     * Created in onCreateView and null before then, which the safe call in onResume allows for.
     */
    private var adapter: BooksAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = BooksAdapter(requireContext()).also { adapter = it }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // The whole list is replaced each time, not merged.
        adapter?.setItems(appDb.bookDao.all)
    }

    class BooksAdapter(context: Context) : RecyclerAdapter<Book, ItemBookshelfBinding>(context) {

        override fun createBinding(parent: ViewGroup) = ItemBookshelfBinding.inflate(inflater, parent, false)

        /** A book opens in the reader; a long press edits its info. */
        override fun registerListener(holder: ItemViewHolder, binding: ItemBookshelfBinding) {
            holder.itemView.setOnClickListener { open(holder, ReadBookActivity::class.java) }
            // Returning true consumes the long press, so no click follows.
            holder.itemView.setOnLongClickListener { open(holder, BookInfoEditActivity::class.java); true }
        }

        private fun open(holder: ItemViewHolder, screen: Class<*>) {
            // The position is read when the row is tapped, not when it is bound, since rows are
            // reused; if getItem has no book there, nothing opens.
            val book = getItem(holder.layoutPosition) ?: return
            // Both target screens receive the book only through its "bookUrl" extra.
            context.startActivity(Intent(context, screen).putExtra("bookUrl", book.bookUrl))
        }

        override fun convert(holder: ItemViewHolder, binding: ItemBookshelfBinding, item: Book, payloads: MutableList<Any>) {
            ImageLoader.loadImage(context, item.coverUrl).into(binding.ivCover)
            binding.tvName.text = item.name
            binding.tvAuthor.text = item.author
            binding.tvRead.text = item.durChapterTitle
        }
    }
}
