/*
 * Checks that putPrefValue stores String, Int, Boolean, Float and Long under their own types, and
 * that getPrefValue reads each back when given a default of the same type. Any other type, such as
 * a Double, is stored as its text.
 */
package app.battery

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefsUtilsTest {

    @Test
    fun valuesKeepTheirTypeAndOthersAreStoredAsText() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE)
        val values = listOf("s", 3, true, 1.5f, 7L)
        // Each value gets its own key, "k0" to "k4", in list order.
        values.forEachIndexed { i, v -> SharedPrefsUtils.putPrefValue(prefs, "k$i", v) }
        SharedPrefsUtils.putPrefValue(prefs, "d", 2.5)
        val defaults = listOf("x", 0, false, 0f, 0L)
        assertEquals(values, values.indices.map { SharedPrefsUtils.getPrefValue(prefs, "k$it", defaults[it]) })
        // A missing key returns the default that was passed in.
        assertEquals(2, SharedPrefsUtils.getPrefValue(prefs, "missing", 2))
        assertEquals("2.5", prefs.getString("d", null))
        // The Double was written as the string "2.5", yet reading it back with a Double default
        // returns null.
        assertNull(SharedPrefsUtils.getPrefValue(prefs, "d", 2.5))
    }
}
