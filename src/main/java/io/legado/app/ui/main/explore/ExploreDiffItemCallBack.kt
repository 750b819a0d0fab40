/*
 * DiffUtil callback for BookSource lists: any two items count as the same item, so changes are
 * detected only by comparing bookSourceName.
 */
package io.legado.app.ui.main.explore

import androidx.recyclerview.widget.DiffUtil
import io.legado.app.data.entities.BookSource

// 定义 DiffUtil 用于本地对比
class ExploreDiffItemCallBack : DiffUtil.ItemCallback<BookSource>() {
    override fun areItemsTheSame(oldItem: BookSource, newItem: BookSource): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: BookSource, newItem: BookSource): Boolean {
        return oldItem.bookSourceName == newItem.bookSourceName

    }
}
