/*
 * Builds the settings screen from pref_config_ziranyuyin, storing values in the same
 * SECOND_TTS_SETTING_setting file opened with MODE_MULTI_PROCESS. Starting summaries for speed
 * ratio, volume boost, role and emotion come from stored values, or from defaults when nothing is
 * stored. After that, the change listener refreshes the summary of whichever string-valued
 * preference changed. The listener is active between onViewCreated and onDestroy.
 */
package io.legado.app.ui.config

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import io.legado.app.R
import io.legado.app.lib.prefs.SeekBarPreference
import io.legado.app.lib.prefs.fragment.PreferenceFragment
import io.legado.app.utils.setEdgeEffectColor
import theme.primaryColor

/** 内置自然语音的朗读设置 */
class ZiranTtsSettingFragment : PreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The mode and name must be set before inflation so every preference in the XML binds to
        // this file.
        preferenceManager.sharedPreferencesMode = Context.MODE_MULTI_PROCESS
        preferenceManager.sharedPreferencesName = "SECOND_TTS_SETTING_setting"
        addPreferencesFromResource(R.xml.pref_config_ziranyuyin)
        // speed_ratio falls back to "1" when unset. The other keys and their defaults come from
        // string resources, so the key read here and the key in the XML must resolve to the same
        // string.
        updateSummary(
            "speed_ratio",
            preferenceManager.sharedPreferences?.getString("speed_ratio", "1")
        )
        updateSummary(
            getString(R.string.pref_volume_enhance),
            preferenceManager.sharedPreferences?.getString(
                getString(R.string.pref_volume_enhance),
                getString(R.string.default_volume_enhance)
            )
        )
        updateSummary(
            getString(R.string.pref_key_volc_tts_role),
            preferenceManager.sharedPreferences?.getString(
                getString(R.string.pref_key_volc_tts_role),
                getString(R.string.default_volc_tts_role)
            )
        )
        updateSummary(
            getString(R.string.pref_key_volc_tts_emotion),
            preferenceManager.sharedPreferences?.getString(
                getString(R.string.pref_key_volc_tts_emotion),
                getString(R.string.default_volc_tts_emotion)
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {

        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key, which newer Android sends when the whole file is cleared, is ignored, as is
        // a key with no preference on this screen.
        val p = findPreference<Preference>(key ?: return) ?: return
        if (p is SeekBarPreference || p is SwitchPreference) return
        updateSummary(key, sharedPreferences?.getString(key, ""))
    }

    fun updateSummary(key: String?, value: String?) {
        // key!! would throw on null, but every caller in this class passes a non-null key.
        val pref = findPreference<Preference>(key!!) ?: return
        if (pref is ListPreference) {
            val index = pref.findIndexOfValue(value)
            // A stored value not found in entryValues clears the summary instead of showing the
            // raw value.
            pref.summary = if (index >= 0) pref.entries[index] else null
        } else {
            pref.summary = value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "内置自然语音设置"
        // Registration here, paired with removal in onDestroy, means only changes made while the
        // listener is attached update summaries.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        listView.setEdgeEffectColor(primaryColor)
    }

}
