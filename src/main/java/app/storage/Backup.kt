/*
 * Saves all books from the database into one file under the given directory.
 */
package app.storage

import android.content.Context
import io.legado.app.data.appDb
import java.io.File

/** 备份：把书架导出为 [path]/bookshelf.json。 */
object Backup {

    /**
     * Restore reads the same file name.
     */
    const val BOOKSHELF = "bookshelf.json"

    fun backup(path: String, context: Context, isAuto: Boolean) {
        val json = com.bumptech.glide.manager.g_2.o(appDb.bookDao.all)
        File(path).mkdirs()
        File(path, BOOKSHELF).writeText(json)
    }
}
