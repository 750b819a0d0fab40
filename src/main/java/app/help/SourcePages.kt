package app.help

import app.battery.HttpCallbacks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException
import java.net.URLEncoder

/**
 * The book lists of a source's pages. A page url may be relative to the source's url; the page
 * answers with a JSON array of books ({"bookUrl", "name", "author", "kind", "intro", "coverUrl"}).
 */
object SourcePages {

    /** Page [page] of an explore url; {{page}} in it stands for the page number. */
    fun explore(source: BookSource, exploreUrl: String, page: Int): List<Book> =
        books(source, exploreUrl.replace("{{page}}", page.toString()))

    /** The books the source's searchUrl lists for key; {{key}} in it stands for the key. */
    fun search(source: BookSource, key: String): List<Book> {
        val searchUrl = source.searchUrl ?: throw IOException("${source.bookSourceName} has no search url")
        return books(source, searchUrl.replace("{{key}}", URLEncoder.encode(key, "UTF-8")))
    }

    private fun books(source: BookSource, url: String): List<Book> {
        val pageUrl = source.bookSourceUrl.toHttpUrl().resolve(url) ?: throw IOException("bad url $url")
        val json = HttpCallbacks.loadString(pageUrl.toString()) ?: throw IOException("no answer from $pageUrl")
        val books: List<Book> = Gson().fromJson(json, object : TypeToken<List<Book>>() {}.type) ?: emptyList()
        books.forEach {
            it.bookUrl = pageUrl.resolve(it.bookUrl)?.toString() ?: it.bookUrl
            it.origin = source.bookSourceUrl
            it.originName = source.bookSourceName
        }
        return books
    }
}
