package io.legado.app.ui.main.explore

import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope

/**
 * Fills ExploreActivity's list with the sources that have explore kinds: all of them for no
 * query, those of group X for "group:X", else those whose name holds the query.
 */
suspend fun CoroutineScope.SearchQueryCoroutine(query: String? = null, context: ExploreActivity) {
    val sources = appDb.bookSourceDao.all.filter { it.enabledExplore && !it.exploreUrl.isNullOrBlank() }
    val list = when {
        query.isNullOrBlank() -> sources
        query.startsWith("group:") -> query.substringAfter("group:").let { group ->
            sources.filter { it.bookSourceGroup?.split(",")?.contains(group) == true }
        }
        else -> sources.filter { it.bookSourceName.contains(query) }
    }
    context.adapter.setItems(list, context.diffCallback)
}
