/*
 * Runs the explore list and the single-source search screens against a SourceServer. The server
 * holds three books on a.example and one on b.example, and only a.example is saved as the book
 * source "甲". waitFor idles the main looper until each condition holds, because loading completes
 * asynchronously.
 */
package io.legado.app.ui.book

import android.content.Intent
import android.widget.TextView
import app.help.BookSourceManager
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.SourceServer

@RunWith(RobolectricTestRunner::class)
class ExploreShowSearchTest {

    private lateinit var server: SourceServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = SourceServer.start()
        server.addBook("a.example", "x", "斗破", "天蚕")
        server.addBook("a.example", "x", "凡人", "忘语")
        server.addBook("a.example", "x", "遮天", "辰东")
        server.addBook("b.example", "x", "别站", "忘语")
        // Only a.example is saved as a source, so the b.example book should never appear in
        // results.
        BookSourceManager.saveSources(BookSource("http://a.example", "甲", searchUrl = "/search?key={{key}}"))
    }

    @After
    fun stop() = server.stop()

    /**
     * Opens the explore screen for source 甲 with the given explore URL template, whose {{page}} is
     * filled per page.
     */
    private fun show(exploreUrl: String) = Robolectric.buildActivity(
        ExploreShowActivity::class.java,
        Intent(app, ExploreShowActivity::class.java)
            .putExtra("exploreName", "玄幻").putExtra("sourceUrl", "http://a.example").putExtra("exploreUrl", exploreUrl)
    ).setup().get()

    @Test
    fun exploreShowLoadsPagesOfTheSourcesServer() {
        val activity = show("/explore?kind=x&page={{page}}")
        val footer = activity.loadMoreView as TextView
        // The first page holds two books. The next click brings the third, and the click after
        // that finds no more.
        waitFor { activity.adapter.itemCount == 2 }
        assertEquals("玄幻", activity.title)
        val first = activity.adapter.getItems()[0]
        assertEquals(listOf("斗破", "甲", "http://a.example"), listOf(first.name, first.originName, first.origin))
        assertEquals("点击加载更多", footer.text)
        footer.performClick()
        waitFor { activity.adapter.itemCount == 3 }
        footer.performClick()
        waitFor { footer.text == "没有更多了" }
        assertEquals(listOf("斗破", "凡人", "遮天"), activity.adapter.getItems().map { it.name })

        // An explore URL the server has no page for is expected to end with the footer's failure
        // text.
        val failed = show("/nothing")
        waitFor { (failed.loadMoreView as TextView).text.startsWith("加载失败") }
    }

    @Test
    fun searchFindsTheBooksOfTheScopedSource() {
        val activity = Robolectric.buildActivity(
            SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("searchScope", "甲::http://a.example").putExtra("searchType", "singleSourceSearch")
        ).setup().get()
        activity.searchView.setQuery("忘语", true)
        // Only 凡人 matches, because 别站 by the same author is on b.example, outside the scope.
        waitFor { activity.adapter.itemCount == 1 }
        assertEquals("凡人", activity.adapter.getItems()[0].name)

        // With the server stopped the search fails, which is expected to show a toast.
        server.stop()
        activity.searchView.setQuery("天蚕", true)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
    }
}
