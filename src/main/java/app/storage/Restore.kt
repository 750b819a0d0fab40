/*
 * Reads the bookshelf file that Backup writes, parses it with Gson into a list of Book and inserts
 * each one into the database.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import java.io.File

/** 恢复：把 [path]/bookshelf.json 里的书放回书架，同一 bookUrl 的书被替换。 */
object Restore {

    fun restore(path: String) {
        val file = File(path, Backup.BOOKSHELF)
        if (!file.exists()) return
        val books: List<Book>? = com.google.gson.Gson().fromJson(file.readText(), object : TypeToken<List<Book>>() {}.type)
        // Gson returns null for an empty file, so nothing is inserted.
        books?.let { appDb.bookDao.insert(*it.toTypedArray()) }
    }
}
