package io.legado.app.ui.association

import android.app.Application
import app.battery.HttpCallbacks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/** Fetches a list of book sources for import; saving them is left to the caller. */
class ImportBookSourceViewModel(application: Application) : BaseViewModel(application) {

    /** The sources of the last fetch. */
    val bookSources = arrayListOf<BookSource>()

    /** Fetches url, a JSON array of book sources, into [bookSources]; throws when it fails. */
    suspend fun importFromUrl(url: String) {
        val json = withContext(Dispatchers.IO) { HttpCallbacks.loadString(url) }
            ?: throw IOException("no answer from $url")
        val sources: List<BookSource> = Gson().fromJson(json, object : TypeToken<List<BookSource>>() {}.type)
            ?: throw IOException("no sources at $url")
        bookSources.clear()
        bookSources.addAll(sources)
    }
}
