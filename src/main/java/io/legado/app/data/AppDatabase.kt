/*
 * Opens the SQLite file legado.db at schema version 1 and runs the four CREATE statements the
 * first time the file is made. Each table's DAO shares this helper. appDb fetches the instance for
 * AppContext's context on every access.
 */
package io.legado.app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import core.AppContext
import io.legado.app.data.dao.BookDao
import io.legado.app.data.dao.BookSourceDao
import io.legado.app.data.dao.ElnoVanRuleDao
import io.legado.app.data.dao.HttpTTSDao

/** The app's database, opened on the context that AppContext holds. */
val appDb: AppDatabase
    get() = AppDatabase.get(AppContext.get())

class AppDatabase(val context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    val bookDao = BookDao(this)
    val bookSourceDao = BookSourceDao(this)
    val httpTTSDao = HttpTTSDao(this)
    val elnoVanRuleDao = ElnoVanRuleDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(BookDao.CREATE)
        db.execSQL(BookSourceDao.CREATE)
        db.execSQL(HttpTTSDao.CREATE)
        db.execSQL(ElnoVanRuleDao.CREATE)
    }

    // Not called while the helper's version stays at 1.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DATABASE_NAME = "legado.db"
        private var instance: AppDatabase? = null

        /** One database per application context; a new context (a new process) opens its own. */
        @Synchronized
        fun get(context: Context): AppDatabase {
            // This is an identity check: the cached helper is reused only for the very same
            // Context object, and any other context replaces it with a new helper.
            instance?.let { if (it.context === context) return it }
            return AppDatabase(context).also { instance = it }
        }
    }
}
