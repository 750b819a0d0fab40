/*
 * Robolectric tests for the sleep-timer settings activity, which reads its state from the default
 * shared preferences and writes back as its widgets change. Each test seeds or inspects the
 * preference keys the activity uses, drives the bound views directly, and checks the stored
 * values, the custom label and any toast.
 */
package io.legado.app.ui.book.read

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SleepModelSettingTest {

    /**
     * A property getter, so each use fetches the default preferences of the application the
     * current test runs with.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * setup() takes the activity through create, start and resume, so the returned binding already
     * shows what was stored.
     */
    private fun open() = Robolectric.buildActivity(SleepModelSettingActivity::class.java).setup().get().binding

    @Test
    fun restoresAndSaves() {
        // Index 4 is the custom choice, as the custom radio check below shows; commit() writes
        // synchronously so the activity reads these values on create.
        prefs.edit().putInt("sleepTimeWhich", 4).putInt("sleepTimeCostom", 20).putBoolean("remindSleepTime", false).commit()
        val b = open()
        assertFalse(b.cbRemindSleep.isChecked)
        assertTrue(b.rbCustom.isChecked)
        assertEquals("20", b.etCustomTime.text.toString())
        assertEquals("自定义(20分钟)", b.rbCustom.text.toString())
        // custom chosen: the typed minutes become the active sleep time
        b.etCustomTime.setText("45")
        assertEquals(45, prefs.getInt("sleepTimeCostom", 0))
        assertEquals(45, prefs.getInt("sleepTime", 0))
        assertEquals("自定义(45分钟)", b.rbCustom.text.toString())
        b.rgSleepTime.check(b.rbFirst.id)
        assertEquals(0, prefs.getInt("sleepTimeWhich", -1))
        // Choosing the first preset stores index 0 and makes that preset's 15 minutes the active
        // sleep time.
        assertEquals(15, prefs.getInt("sleepTime", 0))
        // a preset chosen: the custom minutes are only stored
        b.etCustomTime.setText("50")
        assertEquals(50, prefs.getInt("sleepTimeCostom", 0))
        assertEquals(15, prefs.getInt("sleepTime", 0))
        b.cbRemindSleep.isChecked = true
        assertTrue(prefs.getBoolean("remindSleepTime", false))
    }

    @Test
    fun rejectsOutOfRangeAndIgnoresText() {
        val b = open()
        // With nothing stored, the second preset is selected by default.
        assertTrue(b.rbSecond.isChecked)
        b.etCustomTime.setText("1441")
        // 1441 minutes, more than a day, is rejected with a toast whose text equals the field's
        // hint.
        assertEquals(b.etCustomTime.hint.toString(), ShadowToast.getTextOfLatestToast())
        b.etCustomTime.setText("abc")
        // Non-numeric text is dropped without a toast: the count stays at the one from the range
        // error.
        assertEquals(1, ShadowToast.shownToastCount())
        // Neither rejected input reached storage.
        assertFalse(prefs.contains("sleepTimeCostom"))
    }
}
