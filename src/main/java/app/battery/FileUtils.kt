package app.battery

import java.io.File

object FileUtils {

    /** Deletes everything under [path], and the folder itself when [deleteRoot]. */
    @JvmStatic
    fun deleteDirectory(path: String, deleteRoot: Boolean) {
        val dir = File(path)
        if (!dir.exists()) return
        if (deleteRoot) {
            dir.deleteRecursively()
        } else {
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /** The file [root]/[names] joined by "/", its folders created. */
    @JvmStatic
    fun getFile(root: File, vararg names: String): File {
        val file = File(root, names.joinToString(File.separator))
        file.parentFile?.mkdirs()
        return file
    }
}
