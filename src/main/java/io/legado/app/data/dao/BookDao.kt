/*
 * Maps Book to the books table keyed by bookUrl, while Dao does the reading and writing. Each Book
 * property has a column of the same name, and toValues, fromCursor and CREATE must all list the
 * same columns. The shelf order comes from durChapterTime, so changing how that field is set
 * changes what `all` puts first.
 */
package io.legado.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import io.legado.app.data.entities.Book

/**
 * bookUrl is the key column that find, update and delete match on.
 */
class BookDao(helper: SQLiteOpenHelper) : Dao<Book>(helper, TABLE, "bookUrl") {

    /** The shelf, most recently read first. */
    val all: List<Book>
        get() = query(orderBy = "durChapterTime DESC")

    fun getBook(bookUrl: String): Book? = find(bookUrl)

    /**
     * A book replaces any stored row with the same bookUrl, because insertAll uses
     * CONFLICT_REPLACE.
     */
    fun insert(vararg books: Book) {
        insertAll(books)
    }

    override fun keyOf(item: Book) = item.bookUrl

    override fun toValues(item: Book) = ContentValues().apply {
        put("bookUrl", item.bookUrl)
        put("name", item.name)
        put("author", item.author)
        put("origin", item.origin)
        put("originName", item.originName)
        put("kind", item.kind)
        put("coverUrl", item.coverUrl)
        put("intro", item.intro)
        put("durChapterIndex", item.durChapterIndex)
        put("durChapterPos", item.durChapterPos)
        put("durChapterTitle", item.durChapterTitle)
        put("totalChapterNum", item.totalChapterNum)
        put("durChapterTime", item.durChapterTime)
    }

    /**
     * Null text columns become empty strings for the non-null fields. bookUrl is the NOT NULL
     * primary key, so the !! holds for stored rows.
     */
    override fun fromCursor(cursor: Cursor) = cursor.run {
        Book(
            bookUrl = str("bookUrl")!!,
            name = str("name") ?: "",
            author = str("author") ?: "",
            origin = str("origin") ?: "",
            originName = str("originName") ?: "",
            kind = str("kind"),
            coverUrl = str("coverUrl"),
            intro = str("intro"),
            durChapterIndex = int("durChapterIndex"),
            durChapterPos = int("durChapterPos"),
            durChapterTitle = str("durChapterTitle"),
            totalChapterNum = int("totalChapterNum"),
            durChapterTime = long("durChapterTime"),
        )
    }

    companion object {
        const val TABLE = "books"
        /**
         * The column order here need not match toValues, because columns are read by name through
         * getColumnIndexOrThrow.
         */
        const val CREATE = "CREATE TABLE $TABLE (bookUrl TEXT PRIMARY KEY NOT NULL, name TEXT, " +
            "author TEXT, origin TEXT, originName TEXT, kind TEXT, coverUrl TEXT, intro TEXT, " +
            "durChapterIndex INTEGER, durChapterPos INTEGER, durChapterTitle TEXT, " +
            "totalChapterNum INTEGER, durChapterTime INTEGER)"
    }
}
