package util

import core.AppContext
import java.io.File

/** Small strings kept in files of a folder, at most [maxCount] of them (the oldest go first). */
class DiskCache private constructor(private val dir: File, private val maxCount: Int) {

    fun put(key: String, value: String) {
        dir.mkdirs()
        File(dir, key.hashCode().toString()).writeText(value)
        dir.listFiles()?.sortedByDescending { it.lastModified() }?.drop(maxCount)?.forEach { it.delete() }
    }

    fun getAsString(key: String): String? = File(dir, key.hashCode().toString()).takeIf { it.exists() }?.readText()

    companion object {
        /** The cache in [dir], or in the app's cache folder's "diskCache" when null. */
        fun get(dir: File?, maxCount: Int) = DiskCache(dir ?: File(AppContext.get().cacheDir, "diskCache"), maxCount)
    }
}
