package app.help

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

object BookSourceManager {

    /** Saves the sources, replacing those with the same url. */
    fun saveSources(vararg sources: BookSource) {
        appDb.bookSourceDao.insert(*sources)
    }
}
