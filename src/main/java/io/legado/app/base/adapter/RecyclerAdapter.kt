/*
 * Keeps its own copy of the rows and tells RecyclerView of changes either all at once or through a
 * DiffUtil diff. onCreateViewHolder builds a binding and attaches listeners once per holder. Each
 * bind then looks up the item by position and passes the holder's binding to convert, together
 * with any payloads.
 */
package io.legado.app.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over ITEM rows: a subclass builds each row's binding, registers its listeners
 * once per holder and fills it in convert.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items = ArrayList<ITEM>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        // A null list just clears the adapter; the elements are copied in, so later adds or
        // removes on the caller's list are not seen here.
        this.items.clear()
        if (items != null) this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Replaces the items, telling the list only of the rows that [itemCallback] finds changed. */
    fun setItems(items: List<ITEM>, itemCallback: DiffUtil.ItemCallback<ITEM>) {
        // Snapshot of the old rows: the diff has to compare against them after this.items is
        // overwritten below.
        val old = ArrayList(this.items)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(o: Int, n: Int) = itemCallback.areItemsTheSame(old[o]!!, items[n]!!)
            override fun areContentsTheSame(o: Int, n: Int) = itemCallback.areContentsTheSame(old[o]!!, items[n]!!)
        })
        this.items.clear()
        this.items.addAll(items)
        // Dispatch comes after the swap, so when RecyclerView rebinds, getItem already returns the
        // new rows.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Returns the adapter's backing list itself, not a copy.
     */
    fun getItems(): List<ITEM> = items

    /**
     * A position out of range gives null instead of throwing.
     */
    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    protected abstract fun createBinding(parent: ViewGroup): VB

    protected abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    protected abstract fun registerListener(holder: ItemViewHolder, binding: VB)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = createBinding(parent)
        val holder = ItemViewHolder(binding)
        registerListener(holder, binding)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The bind without payloads goes through the payload version with an empty list, so
        // convert handles both cases.
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // A position with no item leaves the holder as it was.
        val item = getItem(position) ?: return
        // The cast holds because every holder was built from createBinding's VB in
        // onCreateViewHolder.
        convert(holder, holder.binding as VB, item, payloads)
    }
}
