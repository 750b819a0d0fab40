/*
 * Pins fixed inputs and outputs for a group of small static helpers, enum name lookups in both
 * directions with their failures, and the text and constructor checks of the token classes. The
 * helpers are called only through the expectations stated here, so a change to any of them shows
 * up as a failing assertion rather than as a difference in behaviour elsewhere.
 */
package android.support.v4.media

import org.junit.Assert.*
import org.junit.Test
import tokens.LabeledToken
import tokens.QualifiedName
import tokens.TextToken

class OutlinedHelpersTest {
    @Test
    fun stringAndNumberHelpers() {
        // The same builder, starting as "x", is passed to both calls below, and the second call
        // expects "xab" from the first to still be in front of its output, so the text is appended
        // in place across calls.
        val builder = StringBuilder("x")
        assertEquals("xab", d_2.g(builder, "a", "b"))
        assertEquals("xabjava.lang.Integer", d_2.e(1, builder))
        assertEquals("12,", e_2.c(StringBuilder(), 12, ','))
        assertEquals("a3b", f_2.c("a", 3, "b"))
        assertEquals("a5", g_2.f(16, "a", 5))
        assertEquals(Int.MIN_VALUE, d_2.d(Int.MAX_VALUE, 1, 0, 0))
        assertEquals(0x87, f_2.a(1, 2, 4))
        assertEquals(15L, g_2.d(2, 3, 4, 5))
        assertEquals(listOf(2, 3, 4), g_2.l(2, 4).asSequence().toList())
    }

    @Test
    fun enumNamesBothWaysAndTheirErrors() {
        assertEquals(2, f_2.k("reflect"))
        assertEquals(9, g_2.o("percent"))
        assertEquals("percent", g_2.n(9))
        assertEquals("slice", e_2.j(2))
        assertArrayEquals(intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9), g_2._values())
        val unknown = assertThrows(IllegalArgumentException::class.java) { f_2.k("Pad") }
        // The failure keeps the standard enum valueOf message, including the full enum class name
        // and the exact name that was asked for.
        assertEquals("No enum constant com.caverock.androidsvg.SVG.GradientSpread.Pad", unknown.message)
        assertThrows(IllegalArgumentException::class.java) { g_2.o("PX") }
        // Passing null must return normally, while passing an Int must fail with
        // ClassCastException, so only the argument's type decides whether the call fails.
        f_2.i(null)
        assertThrows(ClassCastException::class.java) { f_2.i(1) }
    }

    @Test
    fun tokensTextAndRejections() {
        // A label's text is wrapped in angle brackets, and the optional third argument is put in
        // front of the label with a colon, as in "<x:ID>".
        assertEquals("<ID>", LabeledToken("ID", 5).text)
        assertEquals("<x:ID>", LabeledToken("ID", 5, "x").text)
        assertEquals("'a b'", TextToken("a b").toString())
        assertThrows(IllegalArgumentException::class.java) { TextToken(null) }
        assertEquals("a:b", QualifiedName("a", "b").toString())
        // An empty local part is refused in the constructor, just as a null text is refused for a
        // text token.
        assertThrows(IllegalArgumentException::class.java) { QualifiedName("a", "") }
    }
}
