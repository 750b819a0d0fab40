/*
 * Inflates the Mine settings list into the speech preferences file and routes each entry click by
 * key. Speech, theme and backup keys open ConfigActivity with a tag. Other keys open the sleep
 * screen, ask for battery or storage exemptions, or run a cloud backup or restore that reports
 * back by toast. Unknown keys fall back to the base class.
 */
package io.legado.app.ui.main.my

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import io.legado.app.lib.prefs.fragment.PreferenceFragment
import app.battery.PowerHelper
import app.backup.BackupManager
import app.battery.StoragePermissionHelper
import app.utils.ToastUtil
import com.wellelor.book.R
import core.AppContext
import io.legado.app.ui.book.read.SleepModelSettingActivity
import io.legado.app.ui.config.ConfigActivity
import tts.TtsPlayer

/** The settings hub of Mine: each entry opens its screen or dialog. */
class MyFragment : PreferenceFragment() {

    /**
     * The file name must be set before addPreferencesFromResource, since the inflated preferences
     * read and write through the manager's file.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // the engine choice is kept with the speech settings, where TtsPlayer reads it
        preferenceManager.sharedPreferencesName = TtsPlayer.PREFS_NAME
        addPreferencesFromResource(R.xml.pref_main)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            // Here the preference key itself is the tag, so these keys must equal ConfigActivity's
            // constants.
            ConfigActivity.VIVO_TTS, ConfigActivity.ZIRAN_TTS, ConfigActivity.NEIZHI_TTS, ConfigActivity.NEW_XF_AI_TTS,
            ConfigActivity.INDEX_TTS -> ConfigActivity.start(requireContext(), preference.key)
            "sleepSetting" -> startActivity(Intent(requireContext(), SleepModelSettingActivity::class.java))
            "batteryWhitelist" -> PowerHelper.requestIgnoreBatteryOptimization(requireActivity())
            "allFilesPermission" -> StoragePermissionHelper.showAllFilesPermissionDialog(requireActivity(), false)
            "themeConfig" -> ConfigActivity.start(requireContext(), ConfigActivity.THEME)
            "backupConfig" -> ConfigActivity.start(requireContext(), ConfigActivity.BACKUP)
            "backupCloud" -> BackupManager(requireActivity()).backupToCloud(object : BackupManager.BackupListener {
                override fun onSuccess() = toast(R.string.backup_success)
                override fun onFailure() = toast(R.string.backup_failure)
            })
            // restoreFromCloud calls onSuccess when nothing was restored and onFailure once the
            // backup has been restored.
            "restoreCloud" -> BackupManager(requireActivity()).restoreFromCloud(object : BackupManager.RestoreListener {
                override fun onSuccess() = toast(R.string.restore_failure)
                override fun onFailure() = toast(R.string.restore_success)
            })
            else -> return super.onPreferenceTreeClick(preference)
        }
        // Each handled key returns true, so the click is not passed on.
        return true
    }

    /**
     * Avoids requireContext, which throws once the fragment is no longer attached.
     */
    private fun toast(res: Int) {
        val context = AppContext.get()
        ToastUtil.show(context, context.getString(res))
    }
}
