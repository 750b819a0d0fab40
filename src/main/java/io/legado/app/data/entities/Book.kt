package io.legado.app.data.entities

import io.legado.app.data.appDb

/**
 * A book on the shelf, keyed by [bookUrl] (for a local book, the uri of its file).
 * [originName] is the name of its source, for a local book the file name.
 */
data class Book(
    var bookUrl: String = "",
    var name: String = "",
    var author: String = "",
    var origin: String = "",
    var originName: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTitle: String? = null,
    var totalChapterNum: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),
) {
    /** Writes the book to the shelf, replacing the row with the same bookUrl. */
    fun save() {
        appDb.bookDao.insert(this)
    }
}
