/*
 * Settings screen for a built-in voice engine, kept in the shared "SECOND_TTS_SETTING_setting"
 * file. On creation only the volume-enhance summary is seeded, using a default when unset. After
 * that, edits to any preference other than a seek bar or switch refresh its summary through
 * setPreferenceSummary. This works only while the change listener is registered, from
 * onViewCreated to onDestroy.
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
import io.legado.app.utils.applyDividerColor
import theme.primaryColor

class NewXFAiTtsSettingFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before the XML is loaded so the preferences bind to this file.
        preferenceManager.sharedPreferencesMode = Context.MODE_MULTI_PROCESS
        preferenceManager.sharedPreferencesName = "SECOND_TTS_SETTING_setting"
        addPreferencesFromResource(R.xml.xf_ai_tts_pref_settings)

        // Shows the default volume value until one is stored.
        setPreferenceSummary(getString(R.string.pref_volume_enhance), preferenceManager.sharedPreferences?.getString(
            getString(R.string.pref_volume_enhance), getString(R.string.pref_volume_default)))
    }

    /**
     * A missing key is ignored. A list shows the matching entry label, or nothing if no value
     * matches; other preferences show the value as is.
     */
    fun setPreferenceSummary(key: String, value: String?) {
        val preference = findPreference<Preference?>(key) ?: return

        when (preference) {
            is ListPreference -> { // 更新下拉显示用户选择的值
                val index = preference.findIndexOfValue(value)
                // Set the summary to reflect the new value.
                preference.summary = if (index >= 0) preference.entries[index] else null
            }
            else -> { // 其他Preferences显示信息
                preference.summary = value
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // No keys are handled here; clicks fall through to the default handling.
        when (preference.key) {
        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val preference = findPreference<Preference>(key ?: return) ?: return
        if (preference is SeekBarPreference){

        } else if (preference is SwitchPreference){

        }else {
            // Read as a string with an empty default, then shown as a label or raw text.
            setPreferenceSummary( key,  sharedPreferences?.getString(key, ""))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle("内置保益新科大语音设置")
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        listView.applyDividerColor(primaryColor)
    }
}
