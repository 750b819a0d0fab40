/*
 * Each query, find, insert, update and delete builds its SQL only from the table and key names,
 * and passes values as ? arguments or ContentValues. Subclasses supply toValues for writes,
 * fromCursor for reads and keyOf for matching a row by its key.
 */
package io.legado.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Rows of one table keyed by [key]: subclasses map an entity to its columns and back. Values
 * always go to SQLite as parameters.
 */
abstract class Dao<T>(
    private val helper: SQLiteOpenHelper,
    private val table: String,
    private val key: String,
) {
    protected abstract fun toValues(item: T): ContentValues

    protected abstract fun fromCursor(cursor: Cursor): T

    protected abstract fun keyOf(item: T): String

    /**
     * Reads the whole result into a list sized by the cursor count; `use` closes the cursor even
     * if fromCursor throws.
     */
    protected fun query(selection: String? = null, args: Array<String>? = null, orderBy: String? = null): List<T> {
        helper.readableDatabase.query(table, null, selection, args, null, null, orderBy).use { cursor ->
            val list = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) list.add(fromCursor(cursor))
            return list
        }
    }

    /**
     * The key column is the primary key, so at most one row matches; no match gives null.
     */
    protected fun find(keyValue: String): T? = query("$key = ?", arrayOf(keyValue)).firstOrNull()

    /** Inserts or replaces each item; returns the row ids. */
    protected fun insertAll(items: Array<out T>): List<Long> {
        val db = helper.writableDatabase
        // Each item is written on its own, and a failed insert shows up as -1 in the list instead
        // of throwing.
        return items.map { db.insertWithOnConflict(table, null, toValues(it), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    /**
     * Rows are matched by keyOf, so an item with no stored row changes nothing.
     */
    fun update(vararg items: T) {
        val db = helper.writableDatabase
        items.forEach { db.update(table, toValues(it), "$key = ?", arrayOf(keyOf(it))) }
    }

    fun delete(vararg items: T) {
        val db = helper.writableDatabase
        items.forEach { db.delete(table, "$key = ?", arrayOf(keyOf(it))) }
    }

    protected fun Cursor.str(column: String): String? = getString(getColumnIndexOrThrow(column))

    protected fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

    protected fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    /**
     * Any non-zero value counts as true.
     */
    protected fun Cursor.bool(column: String): Boolean = int(column) != 0
}
