package callback

import android.content.Context
import androidx.preference.Preference
import app.battery.HttpCallbacks
import app.battery.SharedPrefsUtils
import app.battery.ThreadUtils
import app.utils.ToastUtil
import com.google.gson.JsonParser
import io.legado.app.ui.config.IndexTtsSettingFragment
import ui.AlertDialogHelper

/**
 * Gets the Index-TTS host's /config, the config of its web UI: the voices (".pt" files) its
 * drop-downs offer are the roles. They are listed on the UI thread; the one picked is stored as
 * "role" and shown on the role entry. No answer or no roles: a toast.
 */
class RoleCallback(private val fragment: IndexTtsSettingFragment) : HttpCallbacks.ResponseCallback {

    override fun onResponse(response: String?) {
        val roles = parseRoles(response)
        ThreadUtils.runOnUI {
            val activity = fragment.activity ?: return@runOnUI
            if (roles.isEmpty()) {
                ToastUtil.show(activity, "获取角色失败")
                return@runOnUI
            }
            AlertDialogHelper.showListDialog(activity, "选择角色", roles.toTypedArray()) { _, which ->
                val prefs = activity.getSharedPreferences("SECOND_TTS_SETTING_setting", Context.MODE_PRIVATE)
                SharedPrefsUtils.putPrefValue(prefs, "role", roles[which])
                fragment.findPreference<Preference>("pref_key_index_tts_role")?.summary = roles[which]
            }
        }
    }

    /** Choices are names or [label, value] pairs; malformed JSON gives no roles. */
    private fun parseRoles(json: String?): List<String> = try {
        JsonParser.parseString(json ?: "").asJsonObject.getAsJsonArray("components")
            .mapNotNull { it.asJsonObject.getAsJsonObject("props")?.getAsJsonArray("choices") }
            .flatten()
            .map { if (it.isJsonArray) it.asJsonArray.last().asString else it.asString }
            .filter { it.endsWith(".pt") }
            .map { it.removeSuffix(".pt") }
            .distinct()
    } catch (e: Exception) {
        emptyList()
    }
}
