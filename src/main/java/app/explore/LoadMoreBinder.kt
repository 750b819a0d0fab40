/*
 * Returns a binding over the activity's existing load-more view. The parent group passed in is
 * ignored, so every call binds that same view.
 */
package app.explore

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import com.wellelor.book.databinding.ViewLoadMoreBinding
import io.legado.app.ui.book.explore.ExploreShowActivity

internal class LoadMoreBinder(
    private val activity: ExploreShowActivity
) : (ViewGroup) -> ViewBinding {

    override fun invoke(it: ViewGroup): ViewBinding {
        return ViewLoadMoreBinding.bind(activity.loadMoreView)
    }
}
