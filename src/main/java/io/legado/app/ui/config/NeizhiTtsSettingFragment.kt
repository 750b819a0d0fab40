/*
 * Settings screen for the built-in local TTS engine, kept in the same "SECOND_TTS_SETTING_setting"
 * file as the other TTS setting screens. onCreatePreferences seeds summaries for a fixed set of
 * keys, using defaults when nothing is stored. onSharedPreferenceChanged then keeps them current
 * as values change, and both go through setPreferenceSummary. The change listener is active from
 * onViewCreated until onDestroy.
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

class NeizhiTtsSettingFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Mode and file name are set before the XML is loaded, so the preferences below bind to
        // this file.
        preferenceManager.sharedPreferencesMode = Context.MODE_MULTI_PROCESS
        preferenceManager.sharedPreferencesName = "SECOND_TTS_SETTING_setting"
        addPreferencesFromResource(R.xml.local_tts_pref_settings)

        // Each call pairs a key with its stored string or a default, so a summary is shown before
        // any edit; speed_ratio, for example, is looked up as "1" when unset.
        setPreferenceSummary("speed_ratio", preferenceManager.sharedPreferences?.getString("speed_ratio", "1"))
        setPreferenceSummary(getString(R.string.pref_volume_enhance), preferenceManager.sharedPreferences?.getString(
            getString(R.string.pref_volume_enhance), getString(R.string.pref_volume_default)))
        setPreferenceSummary(getString(R.string.pref_role), preferenceManager.sharedPreferences?.getString(
            getString(R.string.pref_role), getString(R.string.pref_role_default)))
        setPreferenceSummary(getString(R.string.pref_digit_style), preferenceManager.sharedPreferences?.getString(
            getString(R.string.pref_digit_style), getString(R.string.default_number_style)))
        setPreferenceSummary(getString(R.string.pref_eng_role), preferenceManager.sharedPreferences?.getString(
            getString(R.string.pref_eng_role), getString(R.string.default_eng_role)))
        setPreferenceSummary(
            "eng_word_style",
            preferenceManager.sharedPreferences?.getString("eng_word_style", "0")
        )
    }

    /**
     * A key not on this screen is ignored. A ListPreference gets the label matching the value, or
     * a null summary if none matches; any other preference shows the raw value.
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
        // No keys are handled here; every click goes to the default handling.
        when (preference.key) {
        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Null or unknown keys return early; seek bars and switches are skipped, and other keys
        // refresh their summary from the stored string, empty if missing.
        val preference = findPreference<Preference>(key ?: return) ?: return
        if (preference is SeekBarPreference){

        } else if (preference is SwitchPreference){

        }else {
            setPreferenceSummary( key,  sharedPreferences?.getString(key, ""))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.local_tts)
        // Registered here and removed in onDestroy.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        listView.applyDividerColor(primaryColor)
    }
}
