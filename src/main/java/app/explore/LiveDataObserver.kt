/*
 * Forwards every observed LiveData value to its callback. Every type value takes the same path.
 */
package app.explore

import androidx.lifecycle.Observer

internal class LiveDataObserver(
    private val type: Int,
    private val callback: (t: Any?) -> Unit
) : Observer<Any?> {

    // 0: ExploreShowActivity, 1: ChapterListFragment, else: HandleFileActivity
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> callback(t)
            1 -> callback(t)
            else -> callback(t)
        }
    }
}
