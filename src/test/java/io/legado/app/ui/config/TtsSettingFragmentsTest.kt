/*
 * Robolectric tests for the speech settings screens that ConfigActivity hosts by tag, plus two
 * helpers other test files use: openTtsScreen starts ConfigActivity with the tag extra and idles
 * the looper, and ttsPrefs opens the private preference file these screens write. Tests cover list
 * preferences and their summaries, the app's own list dialog, the values TtsSettings loads, and
 * the SeekBarPreference with its step buttons, volume keys, minimum clamp, label and saved state.
 */
package io.legado.app.ui.config

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.KeyEvent
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import app.battery.TtsSettings
import androidx.appcompat.app.AlertDialog
import io.legado.app.lib.prefs.ListPreferenceDialog
import io.legado.app.lib.prefs.SeekBarPreference
import theme.ThemeColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Opens a speech settings screen as the settings hub does. */
fun openTtsScreen(tag: String) = Robolectric.buildActivity(
    ConfigActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ConfigActivity::class.java).putExtra(ConfigActivity.EXTRA_CONFIG_TAG, tag)
).setup().also { shadowOf(Looper.getMainLooper()).idle() }

/**
 * Every key the screens below persist is read back from this file.
 */
fun ttsPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("SECOND_TTS_SETTING_setting", Context.MODE_PRIVATE)

@RunWith(RobolectricTestRunner::class)
class TtsSettingFragmentsTest {

    // Each call opens a fresh activity; single() requires the preference screen to be its only
    // fragment.
    private fun fragment(tag: String) =
        openTtsScreen(tag).get().supportFragmentManager.fragments.single() as PreferenceFragmentCompat

    @Test
    fun eachScreenStoresAChoiceAndShowsItsLabel() {
        // One list preference per screen, each needing at least two entries.
        val lists = mapOf(
            ConfigActivity.VIVO_TTS to "pref_key_vivo_tts_role",
            ConfigActivity.ZIRAN_TTS to "volc_tts_emotion",
            ConfigActivity.NEIZHI_TTS to "digit_style",
            ConfigActivity.NEW_XF_AI_TTS to "volume_enhance",
        )
        for ((tag, key) in lists) {
            val list = fragment(tag).findPreference<ListPreference>(key)!!
            // The summary is the entry for the current value; the tag serves as the assertion
            // message.
            assertEquals(tag, list.entries[list.findIndexOfValue(list.value)], list.summary)
            list.value = list.entryValues[1].toString()
            assertEquals(list.entryValues[1], ttsPrefs().getString(key, null))
            assertEquals(tag, list.entries[1], list.summary)
            // The summary follows what is stored: a value matching no entry leaves it null.
            ttsPrefs().edit().putString(key, "none").commit()
            assertNull(tag, list.summary)
        }
    }

    @Test
    fun aListOpensTheAppsDialogWithThemedButtons() {
        val screen = fragment(ConfigActivity.VIVO_TTS)
        // Called directly, as a click would, this must add the app's ListPreferenceDialog
        // fragment.
        screen.onDisplayPreferenceDialog(screen.findPreference<ListPreference>("pref_key_vivo_tts_role")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.parentFragmentManager.fragments.filterIsInstance<ListPreferenceDialog>().single()
        val button = (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
        // The negative button's text colour must equal the theme colour computed for that dialog.
        assertEquals(ThemeColors.buttonColor(dialog), button.currentTextColor)
    }

    @Test
    fun localChoicesReachTheEngineSettings() {
        val screen = fragment(ConfigActivity.NEIZHI_TTS)
        // Setting values persists them; the digit style string is read back by TtsSettings.load as
        // the Int 2.
        screen.findPreference<ListPreference>("role")!!.value = "male"
        screen.findPreference<ListPreference>("digit_style")!!.value = "2"
        val settings = TtsSettings.load(RuntimeEnvironment.getApplication())
        // The last three are what load yields for keys never set.
        assertEquals(listOf("male", 2, "eng_female", 1f, 20), listOf(settings.role, settings.digitStyle, settings.engRole, settings.speedRatio, settings.volume))
    }

    @Test
    fun seekBarStepsClampsPersistsAndRestores() {
        val pref = fragment(ConfigActivity.VIVO_TTS).findPreference<SeekBarPreference>("pref_key_vivo_tts_speed")!!
        // This seek bar starts at 50 within a range of 10 to 100.
        assertEquals(listOf(50, 10, 100), listOf(pref.currentValue, pref.minValue, pref.maxValue))
        val row = pref.seekBar.parent as View
        // The increase button steps by 1 and persists at once, and the label shows the value as a
        // percentage.
        row.findViewById<View>(com.umeng.umzid.R.id.increaseButton)!!.performClick()
        assertEquals(51, ttsPrefs().getInt("pref_key_vivo_tts_speed", 0))
        assertEquals("语速51%", pref.valueView.text.toString())
        row.findViewById<View>(com.umeng.umzid.R.id.decreaseButton)!!.performClick()
        // Key down is consumed without moving the bar, still 50 after the decrease; the step is
        // applied on key up, storing 49.
        assertTrue(pref.onKey(pref.seekBar, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        assertEquals(50, pref.seekBar.progress)
        pref.onKey(pref.seekBar, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(49, ttsPrefs().getInt("pref_key_vivo_tts_speed", 0))

        // Progress below the minimum is raised to 10, and the clamped value reaches the bar,
        // currentValue, storage and label alike.
        pref.seekBar.progress = 3
        assertEquals(10, pref.seekBar.progress)
        assertEquals(10, pref.currentValue)
        assertEquals(10, ttsPrefs().getInt("pref_key_vivo_tts_speed", 0))
        assertEquals("语速10%", pref.valueView.text.toString())

        // With persistence off, the saved state carries the value: 10 is parcelled, 70 is set, and
        // restoring brings back 10.
        pref.isPersistent = false
        val parcel = Parcel.obtain()
        pref.onSaveInstanceState()!!.writeToParcel(parcel, 0)
        // Rewind so createFromParcel reads from the start.
        parcel.setDataPosition(0)
        pref.currentValue = 70
        pref.onRestoreInstanceState(SeekBarPreference.SavedState.CREATOR.createFromParcel(parcel))
        assertEquals(10, pref.currentValue)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun seekBarRowShowsTheStoredValueWhenOpenedAgain() {
        // Pitch 0 checks the label of a zero value.
        ttsPrefs().edit().putInt("pitch", 0).commit()
        val screen = fragment(ConfigActivity.NEIZHI_TTS)
        val first = screen.findPreference<SeekBarPreference>("rate")!!
        // Rate starts unset: the bar shows 10, 10 is written, and the label reads 50%, so the
        // label is five times the raw value.
        assertEquals(listOf(10, 10, "中文语速50%"), listOf(first.seekBar.progress, ttsPrefs().getInt("rate", 0), first.valueView.text.toString()))
        assertEquals("中文音调0%", screen.findPreference<SeekBarPreference>("pitch")!!.valueView.text.toString())
        first.seekBar.progress = 13
        // A reopened screen must show the 13 set above, labelled 65%.
        val again = fragment(ConfigActivity.NEIZHI_TTS).findPreference<SeekBarPreference>("rate")!!
        assertEquals(listOf(13, 13, "中文语速65%"), listOf(again.seekBar.progress, ttsPrefs().getInt("rate", 0), again.valueView.text.toString()))
    }
}
