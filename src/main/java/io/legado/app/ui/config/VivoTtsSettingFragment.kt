/*
 * Shows a settings screen whose values live in the SECOND_TTS_SETTING_setting preferences file,
 * and keeps each entry's summary showing its current value. Summaries are set once from stored
 * values when the screen is built. After that, the change listener refreshes them; it is
 * registered when the view is created and removed when the fragment is destroyed.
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

class VivoTtsSettingFragment : PreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The file name and mode are set before the XML is inflated, so the inflated preferences
        // read and write this file instead of the default one.
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
        preferenceManager.sharedPreferencesName = "SECOND_TTS_SETTING_setting"
        addPreferencesFromResource(R.xml.pref_config_vivo_tts)
        // The listener only reports later changes, so starting summaries are set here. With
        // nothing stored, the role summary uses vivoHelper and the emotion summary uses default.
        updateSummary(
            "pref_key_vivo_tts_role",
            preferenceManager.sharedPreferences?.getString("pref_key_vivo_tts_role", "vivoHelper")
        )
        updateSummary(
            "pref_key_vivo_tts_emotion",
            preferenceManager.sharedPreferences?.getString("pref_key_vivo_tts_emotion", "default")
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
        val p = findPreference<Preference>(key ?: return) ?: return
        // A SwitchPreference stores a boolean, which getString cannot read, so these two kinds get
        // no summary update.
        if (p is SeekBarPreference || p is SwitchPreference) return
        updateSummary(key, sharedPreferences?.getString(key, ""))
    }

    fun updateSummary(key: String?, value: String?) {
        val pref = findPreference<Preference>(key!!) ?: return
        if (pref is ListPreference) {
            // A list shows its label, not the stored value. With entryValues [a, b] and entries
            // [A, B], value b gives index 1 and summary B; an unknown value gives -1 and clears
            // the summary.
            val index = pref.findIndexOfValue(value)
            pref.summary = if (index >= 0) pref.entries[index] else null
        } else {
            pref.summary = value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Vivo在线语音设置"
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        listView.setEdgeEffectColor(primaryColor)
    }

}
