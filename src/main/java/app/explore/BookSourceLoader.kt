/*
 * Fills the explore view model from the intent's extras, then starts exploring.
 */
package app.explore

import android.content.Intent
import io.legado.app.data.appDb
import io.legado.app.ui.book.explore.ExploreShowViewModel

class BookSourceLoader(
    private val intent: Intent,
    private val model: ExploreShowViewModel
) {

    fun load() {
        val sourceUrl = intent.getStringExtra("sourceUrl")
        // This is overwritten on every call, even with null.
        model.exploreUrl = intent.getStringExtra("exploreUrl")
        // A source that is already set is kept. The database is queried only when none is set and
        // the intent has a sourceUrl.
        if (model.bookSource == null && sourceUrl != null) {
            model.bookSource = appDb.bookSourceDao.getBookSource(sourceUrl)
        }
        model.explore()
    }
}
