/*
 * Maps BookSource to the book_sources table keyed by bookSourceUrl, and Dao does the SQL. The two
 * Boolean flags are stored as INTEGER columns and read back as true for any non-zero value.
 */
package io.legado.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import io.legado.app.data.entities.BookSource

/**
 * In `all`, bookSourceName breaks ties: two sources that both have customOrder 0 come out sorted
 * by name.
 */
class BookSourceDao(helper: SQLiteOpenHelper) : Dao<BookSource>(helper, TABLE, "bookSourceUrl") {

    /** Every source, in custom order. */
    val all: List<BookSource>
        get() = query(orderBy = "customOrder, bookSourceName")

    fun getBookSource(bookSourceUrl: String): BookSource? = find(bookSourceUrl)

    /**
     * A source with a bookSourceUrl already stored replaces that row instead of failing.
     */
    fun insert(vararg sources: BookSource) {
        insertAll(sources)
    }

    override fun keyOf(item: BookSource) = item.bookSourceUrl

    override fun toValues(item: BookSource) = ContentValues().apply {
        put("bookSourceUrl", item.bookSourceUrl)
        put("bookSourceName", item.bookSourceName)
        put("bookSourceGroup", item.bookSourceGroup)
        // Booleans go into ContentValues and end up as SQLite integers, which Dao.bool reads back.
        put("enabled", item.enabled)
        put("enabledExplore", item.enabledExplore)
        put("exploreUrl", item.exploreUrl)
        put("searchUrl", item.searchUrl)
        put("customOrder", item.customOrder)
        put("lastUpdateTime", item.lastUpdateTime)
    }

    override fun fromCursor(cursor: Cursor) = cursor.run {
        // bookSourceUrl is the NOT NULL key, so the !! holds for rows in this table.
        BookSource(
            bookSourceUrl = str("bookSourceUrl")!!,
            bookSourceName = str("bookSourceName") ?: "",
            bookSourceGroup = str("bookSourceGroup"),
            enabled = bool("enabled"),
            enabledExplore = bool("enabledExplore"),
            exploreUrl = str("exploreUrl"),
            searchUrl = str("searchUrl"),
            customOrder = int("customOrder"),
            lastUpdateTime = long("lastUpdateTime"),
        )
    }

    companion object {
        const val TABLE = "book_sources"
        const val CREATE = "CREATE TABLE $TABLE (bookSourceUrl TEXT PRIMARY KEY NOT NULL, " +
            "bookSourceName TEXT, bookSourceGroup TEXT, enabled INTEGER, enabledExplore INTEGER, " +
            "exploreUrl TEXT, searchUrl TEXT, customOrder INTEGER, lastUpdateTime INTEGER)"
    }
}
