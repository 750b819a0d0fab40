/*
 * Popup window listing the text of ActionItem entries. Construction inflates the popup_action
 * layout, finds its RecyclerView by hand, sets the layout as content and attaches the lazily built
 * Adapter. setItems then hands the list to that adapter. A tap on any row dismisses the popup.
 */
package io.legado.app.ui.widget

import action.ActionItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.wellelor.book.R
import com.wellelor.book.databinding.ItemTextBinding
import com.wellelor.book.databinding.PopupActionBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.ui.book.read.ReadBookActivity

class PopupAction(context: ReadBookActivity) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Built on first use, which is the adapter assignment at the end of init.
     */
    private val adapter by lazy { Adapter(context) }
    val context: Context = context

    fun setItems(items: List<ActionItem>) = adapter.setItems(items)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_action, null, false)
        // Throws with the resource name if the layout has no recyclerView child.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView))
            )
        // Requires the layout root to be a LinearLayout, otherwise the cast throws.
        val binding = PopupActionBinding(view as LinearLayout, recyclerView)
        contentView = binding.root
        isTouchable = true
        isOutsideTouchable = false
        // Focusable, so the window takes key input while shown.
        isFocusable = true
        recyclerView.adapter = adapter
    }

    inner class Adapter(context: Context) : RecyclerAdapter<Any, ViewBinding>(context) {

        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ItemTextBinding.inflate(inflater, parent)
        }

        override fun registerListener(holder: ItemViewHolder, binding: ViewBinding) {
            binding as ItemTextBinding
            holder.itemView.setOnClickListener {
                // A position with no item, such as after the list changed, leaves the popup open.
                getItem(holder.layoutPosition)?.let {
                    dismiss()
                }
            }
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ViewBinding,
            item: Any,
            payloads: MutableList<Any>
        ) {
            // Every item must be an ActionItem, and any other type throws ClassCastException here.
            binding as ItemTextBinding
            item as ActionItem
            binding.tvText.text = item.text
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

}
