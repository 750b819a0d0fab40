package io.legado.app.ui.main.explore

import android.view.Menu
import com.wellelor.book.R
import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the title bar's menu with the groups of the sources that have explore kinds; picking one
 * goes to the activity's onMenuItemSelected.
 */
suspend fun CoroutineScope.ExploreLoadCoroutine(activity: ExploreActivity) {
    appDb.bookSourceDao.all.filter { it.enabledExplore && !it.exploreUrl.isNullOrBlank() }
        .forEach { source -> source.bookSourceGroup?.split(",")?.filter { it.isNotBlank() }?.let { activity.groupSet.addAll(it) } }
    activity.binding.titleBar.menu.apply {
        removeGroup(R.id.source_group)
        activity.groupSet.forEach { add(R.id.source_group, Menu.NONE, Menu.NONE, it) }
    }
    activity.binding.titleBar.setOnMenuItemClickListener { activity.onMenuItemSelected(it) }
}
