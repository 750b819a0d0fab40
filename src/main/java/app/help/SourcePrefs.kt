package app.help

import android.content.Context
import core.AppContext

/** Values stored for a book source, one entry under the source's url. */
object SourcePrefs {

    private const val NAME = "SourcePrefs"

    /** Drops what is stored for the source at sourceUrl. */
    fun remove(sourceUrl: String) {
        AppContext.get().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(sourceUrl).apply()
    }
}
