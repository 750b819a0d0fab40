package app.help

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import java.util.concurrent.ConcurrentHashMap

/** The explore kinds of each source, parsed once from its exploreUrl and kept by source url. */
object SourceCache {

    private val kinds = ConcurrentHashMap<String, List<ExploreKind>>()

    /** The source's kinds; an exploreUrl that does not parse gives one "ERROR:" kind. */
    fun exploreKinds(source: BookSource): List<ExploreKind> = kinds.getOrPut(source.bookSourceUrl) {
        try {
            Gson().fromJson<List<ExploreKind>>(source.exploreUrl, object : TypeToken<List<ExploreKind>>() {}.type)
                ?: emptyList()
        } catch (e: Exception) {
            listOf(ExploreKind("ERROR:${e.localizedMessage}"))
        }
    }

    /** Drops the kinds kept so far, so that changed sources are parsed again. */
    fun clearCache() {
        kinds.clear()
    }
}
