/*
 * Robolectric tests for assorted top-level helpers, each called with fixed inputs and checked
 * against a traced result. They cover template rendering into a BookResource, float distance and
 * rounding, and text output and node search over a ParsedRule tree. They also cover XML parsing of
 * a BookResource, regionMatches on a StringBuilder, the MediaFormat extension setters, and the
 * bitmap and range checks that throw IllegalArgumentException.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaFormat
import book.BookResource
import com.google.android.renderscript.Range2d
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.Lexeme
import parser.ParsedRule
import tree.TokenNode
import tree.TreeNode

@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    @Test
    fun templateAndNumbers() {
        // From the expected text, {name} takes the first template with the author filled in (NA)
        // and the null kind renders as empty. The intro is trimmed, and its blank middle line is
        // dropped.
        val resource = renderTemplate("N{author}", "A", " one \n\n two", null, "9", "{name}|{kind}|{wordCount}|{intro}", "text/html")
        assertEquals("NA||9|one\ntwo", String(resource.data))
        assertEquals(5.0f, distance(0f, 0f, 3f, 4f))
        // -2.5 gives -3, so halves round away from zero here, whereas Math.round(-2.5f) gives -2.
        assertEquals(-3, (-2.5f).roundToInt())
    }

    @Test
    fun treeTextSearchAndOrder() {
        val inner = ParsedRule(1, 2, listOf(TokenNode(Lexeme(7, "b\n"))))
        val root = ParsedRule(0, 0, listOf(TokenNode(Lexeme(7, "a")), inner))
        // Rule names come from the list by the first constructor argument. A second argument of 0
        // is not printed, while 2 appears after a colon, and the newline inside the token is
        // escaped.
        assertEquals("(expr a (atom:2 b\\n))", root.toString(listOf("expr", "atom")))
        val found = ArrayList<TreeNode>()
        // With true, the number is matched against token types at every depth, so both lexemes of
        // type 7 are found.
        collectMatchingNodes(root, 7, true, found)
        assertEquals(2, found.size)
        found.clear()
        // With false, the number is matched against rule indexes instead, so only the inner rule
        // matches.
        collectMatchingNodes(root, 1, false, found)
        assertEquals(listOf<TreeNode>(inner), found)
        // Nodes come in pre-order: each node before its children, and children from left to right.
        assertEquals(listOf(root, root.getChild(0), inner, inner.getChild(0)), root.flattenTree())
    }

    @Test
    fun documentParsesWithoutFetchingItsDtd() {
        // The DTD is named by a URL on a local address. Parsing succeeds only if it does not
        // depend on fetching that DTD.
        val xml = "<!DOCTYPE html SYSTEM \"http://127.0.0.1:9/xhtml11.dtd\"><html/>"
        assertEquals("html", BookResource(xml.toByteArray(), "application/xhtml+xml").parseDocument()!!.documentElement.tagName)
    }

    @Test
    fun regionMatchesAndFormatKeys() {
        val text = StringBuilder("Hello")
        assertTrue(text.regionMatches(1, "ELL", 3, true))
        // The fourth argument turns on case-insensitive matching. At offset 1, "ell" in Hello
        // matches ELL only when it is true.
        assertFalse(text.regionMatches(1, "ELL", 3, false))
        val format = MediaFormat()
        // A negative width is not stored, as the containsKey check below confirms.
        format.setIntegerIfValid("width", -1)
        // Buffers go to csd-N keys by their position in the list, so the second one lands in
        // csd-1.
        format.setCodecSpecificData(listOf(byteArrayOf(1), byteArrayOf(2)))
        assertFalse(format.containsKey("width"))
        assertEquals(2.toByte(), format.getByteBuffer("csd-1")!!.get(0))
    }

    @Test
    fun bitmapChecksAndTheirErrors() {
        checkBitmapSupported("blur", Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888))
        val wrong = assertThrows(IllegalArgumentException::class.java) {
            checkBitmapSupported("blur", Bitmap.createBitmap(10, 2, Bitmap.Config.RGB_565))
        }
        assertTrue(wrong.message!!.startsWith("RenderScript Toolkit. blur supports only"))
        // A range covering the whole 100 by 10 image passes. A range wider than the image, or one
        // empty in x (5 to 5), throws.
        checkRestriction("blur", 100, 10, Range2d(0, 100, 0, 10))
        assertThrows(IllegalArgumentException::class.java) { checkRestriction("blur", 100, 10, Range2d(0, 200, 0, 10)) }
        assertThrows(IllegalArgumentException::class.java) { checkRestriction("blur", 100, 10, Range2d(5, 5, 0, 10)) }
    }
}
