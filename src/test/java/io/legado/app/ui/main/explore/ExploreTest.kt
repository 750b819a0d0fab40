/*
 * Robolectric tests for browsing book sources. The explore list, opened from home, shows sources
 * that have an explore URL, filters them by search text and by a group menu, and opens the kind
 * list; that activity marks title-only entries as tags, refuses error entries, opens the show
 * screen for real kinds and offers single-source search. The kinds JSON, the source URL and a
 * name::URL source string pass between screens as intent extras.
 */
package io.legado.app.ui.main.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import app.help.BookSourceManager
import com.wellelor.book.R
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    /**
     * A one-kind JSON array, used as a source's exploreUrl.
     */
    private val kinds = """[{"title":"玄幻","url":"/explore?kind=x"}]"""

    @Test
    fun exploreListsSourcesFiltersAndOpensKinds() {
        // A has valid kinds, B has text that is not JSON, C has no explore URL; groups are
        // comma-separated.
        BookSourceManager.saveSources(
            BookSource("http://a.example", "书源A", "男频", exploreUrl = kinds),
            BookSource("http://b.example", "书源B", "女频,男频", exploreUrl = "not json"),
            BookSource("http://c.example", "书源C", "女频"),
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btn_explore)!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(ExploreActivity::class.java, intent).setup().get()
        fun names() = activity.adapter.getItems().map { it.bookSourceName }
        // C is left out for lacking an explore URL; B stays although its kinds cannot be parsed.
        assertEquals(listOf("书源A", "书源B"), names())
        activity.findViewById<SearchView>(R.id.search_view)!!.setQuery("B", false)
        assertEquals(listOf("书源B"), names())
        val menu = activity.binding.titleBar.menu as MenuBuilder
        // Each group appears once, in first-seen order, so B adds only its new group.
        assertEquals(listOf("男频", "女频"), menu.children.map { it.title.toString() }.toList())
        // A group choice filters by that group alone: the earlier search text no longer applies
        // and both sources in the first group return.
        menu.performItemAction(menu.getItem(0), 0)
        assertEquals(listOf("书源A", "书源B"), names())
        menu.performItemAction(menu.getItem(1), 0)
        // C is in the second group too but stays absent, having no explore URL.
        assertEquals(listOf("书源B"), names())

        // Let the RecyclerView lay out so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.rvFind.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(ExploreBookTypeActivity::class.java.name, open.component!!.className)
        assertEquals("http://b.example", open.getStringExtra("sourceUrl"))
        assertEquals("书源B::http://b.example", open.getStringExtra("source"))
        // B's unparseable kinds are passed on as a list whose first title starts with ERROR:.
        assertEquals(true, open.getStringExtra("data")!!.startsWith("""[{"title":"ERROR:"""))
    }

    /**
     * Starts the kind list with the given kinds JSON and a fixed source.
     */
    private fun bookTypes(data: String) = Robolectric.buildActivity(
        ExploreBookTypeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ExploreBookTypeActivity::class.java)
            .putExtra("data", data).putExtra("sourceUrl", "http://a.example").putExtra("source", "甲::http://a.example")
    ).setup().get()

    @Test
    fun kindsListTagsErrorsAndOpensShowAndSearch() {
        // An entry without url is a tag, an ERROR:-prefixed title is a failure, and the third is a
        // real kind.
        val activity = bookTypes("""[{"title":"分类"},{"title":"ERROR:bad"},{"title":"玄幻","url":"/explore?kind=x"}]""")
        val list = activity.findViewById<ListView>(R.id.list_view)!!
        // Tag titles get a suffix, and clicking one starts nothing.
        assertEquals("分类(标签)", (list.adapter.getItem(0) as ExploreKind).title)
        list.performItemClick(null, 0, 0)
        assertNull(shadowOf(activity).nextStartedActivity)
        list.performItemClick(null, 1, 1)
        assertEquals("打开失败", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        list.performItemClick(null, 2, 2)
        val show = shadowOf(activity).nextStartedActivity
        assertEquals(ExploreShowActivity::class.java.name, show.component!!.className)
        assertEquals("http://a.example", show.getStringExtra("sourceUrl"))
        assertEquals("/explore?kind=x", show.getStringExtra("exploreUrl"))
        // The exploreName extra carries the activity title.
        assertEquals(activity.title, show.getCharSequenceExtra("exploreName"))

        shadowOf(activity).clickMenuItem(R.id.menu_search)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // Search is scoped to this one source through the name::URL string.
        assertEquals("甲::http://a.example", search.getStringExtra("searchScope"))
        assertEquals("singleSourceSearch", search.getStringExtra("searchType"))
    }

    @Test
    fun noKindsShowsTheEmptyText() {
        // Both an empty array and unparseable JSON hide the list and show the empty text.
        for (data in listOf("[]", "{")) {
            val activity = bookTypes(data)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.list_view)!!.visibility)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_empty)!!.visibility)
        }
    }
}
