package io.legado.app.ui.main.my

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.battery.PowerHelper
import app.battery.StoragePermissionHelper
import com.wellelor.book.R
import io.legado.app.ui.book.read.SleepModelSettingActivity
import io.legado.app.ui.config.ConfigActivity

/** The settings hub of Mine: each entry opens its screen or dialog. */
class MyFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_main)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            ConfigActivity.VIVO_TTS, ConfigActivity.ZIRAN_TTS, ConfigActivity.NEIZHI_TTS, ConfigActivity.NEW_XF_AI_TTS,
            ConfigActivity.INDEX_TTS -> ConfigActivity.start(requireContext(), preference.key)
            "sleepSetting" -> startActivity(Intent(requireContext(), SleepModelSettingActivity::class.java))
            "batteryWhitelist" -> PowerHelper.requestIgnoreBatteryOptimization(requireActivity())
            "allFilesPermission" -> StoragePermissionHelper.showAllFilesPermissionDialog(requireActivity(), false)
            else -> return super.onPreferenceTreeClick(preference)
        }
        return true
    }
}
