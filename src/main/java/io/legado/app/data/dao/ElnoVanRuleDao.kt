/*
 * Maps ElnoVanRule to a table with an autoincrement key and writes the row ids SQLite assigns back
 * onto the inserted objects.
 */
package io.legado.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import io.legado.app.data.entities.ElnoVanRule

class ElnoVanRuleDao(helper: SQLiteOpenHelper) : Dao<ElnoVanRule>(helper, TABLE, "id") {

    /** Every rule in serial order. */
    fun getAll(): List<ElnoVanRule> = query(orderBy = "serialNumber, id")

    /** Inserts the rules; a rule with id 0 gets the row id SQLite gives it. */
    fun insert(vararg rules: ElnoVanRule) {
        // insertAll returns ids in the same order as rules, so index i pairs each rule with its
        // own id.
        insertAll(rules).forEachIndexed { i, id -> rules[i].id = id }
    }

    override fun keyOf(item: ElnoVanRule) = item.id.toString()

    override fun toValues(item: ElnoVanRule) = ContentValues().apply {
        // Leaving id out when it is 0 lets AUTOINCREMENT choose it, so a new rule saved with id 0
        // gets the next row id. A non-zero id instead replaces the row with that id.
        if (item.id != 0L) put("id", item.id)
        put("name", item.name)
        put("rule", item.rule)
        put("serialNumber", item.serialNumber)
        put("enable", item.enable)
    }

    override fun fromCursor(cursor: Cursor) = cursor.run {
        ElnoVanRule(
            id = long("id"),
            name = str("name") ?: "",
            rule = str("rule") ?: "",
            serialNumber = int("serialNumber"),
            enable = bool("enable"),
        )
    }

    companion object {
        const val TABLE = "elnovan_rules"
        const val CREATE = "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, " +
            "rule TEXT, serialNumber INTEGER, enable INTEGER)"
    }
}
