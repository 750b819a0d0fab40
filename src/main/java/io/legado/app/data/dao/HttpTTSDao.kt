/*
 * Maps HttpTTS to the httpTTS table keyed by its numeric id, and toValues always writes the id as
 * given.
 */
package io.legado.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import io.legado.app.data.entities.HttpTTS

class HttpTTSDao(helper: SQLiteOpenHelper) : Dao<HttpTTS>(helper, TABLE, "id") {

    /**
     * The id is passed to SQL as text, and SQLite compares it by value against the INTEGER key.
     */
    fun get(id: Long): HttpTTS? = find(id.toString())

    fun insert(vararg httpTTS: HttpTTS) {
        insertAll(httpTTS)
    }

    override fun keyOf(item: HttpTTS) = item.id.toString()

    override fun toValues(item: HttpTTS) = ContentValues().apply {
        // Unlike ElnoVanRuleDao, an id of 0 is stored as 0, so two entries saved with the default
        // id replace each other.
        put("id", item.id)
        put("name", item.name)
        put("url", item.url)
    }

    override fun fromCursor(cursor: Cursor) = cursor.run {
        HttpTTS(id = long("id"), name = str("name") ?: "", url = str("url") ?: "")
    }

    companion object {
        const val TABLE = "httpTTS"
        const val CREATE = "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY NOT NULL, name TEXT, url TEXT)"
    }
}
