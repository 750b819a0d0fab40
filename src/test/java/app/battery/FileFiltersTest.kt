/*
 * Checks the two file filters against a temporary folder holding a ".bak" file, an ".epub" file
 * and a folder named "txt". The regex filter accepts plain files whose names the pattern finds,
 * accepts every plain file when the pattern is null, and leaves folders out even when their names
 * match. The directory filter returns only folders and rejects null.
 */
package app.battery

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.regex.Pattern

class FileFiltersTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun filtersTellFilesFromFolders() {
        folder.newFile("a.txt.bak")
        folder.newFile("b.epub")
        folder.newFolder("txt")
        // Names are sorted because listFiles returns files in no fixed order.
        val names = { filter: java.io.FileFilter -> folder.root.listFiles(filter)!!.map { it.name }.sorted() }
        assertEquals(listOf("a.txt.bak"), names(RegexFileFilter(Pattern.compile("txt"))))
        assertEquals(listOf("a.txt.bak", "b.epub"), names(RegexFileFilter(null)))
        assertEquals(listOf("txt"), names(DirectoryFileFilter()))
        assertEquals(false, DirectoryFileFilter().accept(null))
    }
}
