/*
 * Settings screen for an Index-TTS host. It reads the chosen host and role from one preference
 * file, turns them into an HttpTTS entry, and saves that entry to the database every time the
 * screen pauses. onResume loads the host bean, refreshes the host and role summaries and makes
 * sure a stored id exists. onPause rebuilds the entry from that same state, inserts or updates it,
 * and stops the player if it is on that id. Clicks start a role lookup on the host, copy the built
 * URL, or open the host picker screen.
 */
package io.legado.app.ui.config

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import callback.RoleCallback
import com.bumptech.glide.manager.g_2
import io.legado.app.R
import io.legado.app.bean.HostServiceBean
import io.legado.app.data.appDb
import io.legado.app.data.entities.HttpTTS
import io.legado.app.lib.prefs.SeekBarPreference
import io.legado.app.lib.prefs.fragment.PreferenceFragment
import io.legado.app.ui.ip.IndexTtsActivity
import io.legado.app.utils.applyDividerColor
import system.ServiceLocator
import theme.primaryColor
import app.utils.ToastUtil
import tts.TtsPlayer
import app.battery.SharedPrefsUtils
import app.battery.StringLoadThread

class IndexTtsSettingFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Opened on the same file name the preference manager uses, so values edited on this screen
     * are the ones buildHttpTts and onResume read back.
     */
    private lateinit var mSharedPref: SharedPreferences
    /**
     * Assigned in onViewCreated, which runs before onResume writes its summary.
     */
    private lateinit var mPreferenceHostInfo: Preference
    /**
     * Assigned in onViewCreated, which runs before onResume writes its summary.
     */
    private lateinit var mPreferenceRole: Preference
    /**
     * Last entry built from the host and preferences; null while no host is loaded or its address
     * is empty. The copy action reads its url.
     */
    private var httpTts: HttpTTS? = null
    /**
     * Database id of the entry. onResume reads it from the "id" preference and, if none above zero
     * is stored, sets it to the current time in milliseconds.
     */
    private var ttsId: Long = 0
    /**
     * Parsed from the stored "host_info" string in onResume; stays null until such a string
     * exists.
     */
    private var hostService: HostServiceBean? = null
    
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
        // Set before addPreferencesFromResource so the XML preferences persist to the file that
        // mSharedPref also opens.
        preferenceManager.sharedPreferencesName = "SECOND_TTS_SETTING_setting"

        addPreferencesFromResource(R.xml.index_tts_pref_settings)
        mSharedPref = requireActivity().getSharedPreferences("SECOND_TTS_SETTING_setting", Context.MODE_PRIVATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onViewCreated.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }
    override fun onPause() {
        super.onPause()
        // Rebuilt on each pause so role or speed changes made on this screen are included in what
        // gets saved.
        val httpTTS = buildHttpTts()

        httpTts = httpTTS
        if (httpTTS == null) return

        // Upsert by id: the first save inserts the row, later saves update it.
        if (appDb.httpTTSDao.get(httpTTS.id) == null) {
            appDb.httpTTSDao.insert(httpTTS)
        } else {
            appDb.httpTTSDao.update(httpTTS)
        }

        // Playback is stopped only when the player's current id, compared as a string, is this
        // entry's id.
        val id = TtsPlayer.currentId()
        if (id == httpTTS.id.toString()) {
            TtsPlayer.stop()
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "pref_key_index_tts_role" -> {
                // Without a host there is nothing to address, so a toast asks for a host first and
                // the click is reported as unhandled.
                val hostService = this.hostService ?: run {
                    ToastUtil.show(requireActivity(), "请先选择主机服务")
                    return false
                }
                val hostUrl = if (hostService.hostIp.startsWith("http")) {
                    hostService.hostIp
                } else {
                    "http://${hostService.hostIp}"
                }
                // A zero port falls back to 7860, written into the in-memory bean only.
                if (hostService.hostRolePort == 0){
                    hostService.hostRolePort = 7860
                }
                var url = hostUrl + ":${hostService.hostRolePort}/config"
                var  callback = RoleCallback(this)
                // The request runs on its own thread; RoleCallback is given this fragment.
                StringLoadThread(url, callback).start()
            }
            "pref_key_index_tts_copy" -> {
                // Does nothing when no entry has been built, e.g. before a host is chosen.
                httpTts?.let {
                    val clipboardManager = ServiceLocator.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipboardData = ClipData.newPlainText(null, it.url)
                    clipboardManager.setPrimaryClip(clipboardData)
                    android.widget.Toast.makeText(requireActivity(), R.string.copy_complete, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            "pref_key_index_tts_host_service" -> {
                // When this screen returns, onResume re-reads "host_info".
                startActivity(Intent(requireContext(), IndexTtsActivity::class.java))
            }

        }

        return super.onPreferenceTreeClick(preference)
    }

    override fun onResume() {
        super.onResume()
        // An empty string leaves hostService at its previous value.
        var hostInfoStr = SharedPrefsUtils.getPrefValue(mSharedPref, "host_info", "").toString()
        if (hostInfoStr.length> 0
        ) {
            hostService = g_2.c(hostInfoStr, HostServiceBean::class.java) as HostServiceBean?
        }
        mPreferenceHostInfo.let {
            if (hostService != null) {
                it.summary = hostService!!.hostIp
            }
        }

        var role = SharedPrefsUtils.getPrefValue(mSharedPref, "role", "").toString()
        mPreferenceRole.let {
            if (role != null) {
                it.summary = role
            }
        }
        httpTts = buildHttpTts()
        ttsId = SharedPrefsUtils.getPrefValue(mSharedPref, "id",0L) as Long
        // A non-positive id means none was stored yet; the current time in milliseconds becomes
        // the id and is saved so later resumes reuse it.
        if (ttsId <= 0) {
            ttsId = System.currentTimeMillis()
            SharedPrefsUtils.putPrefValue(mSharedPref, "id", ttsId)
        }
    }

    /**
     * Returns null when no host bean is loaded or its address is empty. Otherwise the URL joins
     * the host, the speak port, the {{speakText}} placeholder, the role's ".pt" file name and the
     * speed.
     */
    private fun buildHttpTts(): HttpTTS? {
        var hostInfo =  hostService?: return null
        var hostIp = hostInfo.hostIp
        if (TextUtils.isEmpty(hostIp)) {
            return null
        }
        

        return HttpTTS(
            id = ttsId,
            name = "Index-TTS",
            url = ((if (hostIp.startsWith("http://") || hostIp.startsWith("https://")) hostIp else "http://" + hostIp) + ":"+ hostInfo.hostSpeakPort + "/?text={{speakText}}&speaker=" + SharedPrefsUtils.getPrefValue(
                mSharedPref,
                "role",
                ""
            ).toString() + ".pt&speed=" + ((((SharedPrefsUtils.getPrefValue(
                mSharedPref,
                "pref_key_index_tts_speed",
                50) as Int * 0.01f ) * 2)).toString()))
        )
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Null keys and keys with no preference on this screen are ignored.
        val preference = findPreference<Preference>(key ?: return) ?: return
        // Seek bars and switches keep their summaries; every other preference is read as a string.
        if (preference is SeekBarPreference){

        } else if (preference is SwitchPreference){

        } else {
            val etPref = sharedPreferences?.getString(key, "")
            val pref = findPreference<Preference?>(key)
            pref?.let {
                when (it) {
                    is ListPreference -> { // 更新下拉显示用户选择的值
                        // Shows the label of the chosen entry, or no summary when the stored value
                        // is not one of the list's values.
                        val index = it.findIndexOfValue(etPref)
                        // Set the summary to reflect the new value.
                        it.summary = if (index >= 0) it.entries[index] else null
                    }
                    else -> { // 其他Preferences显示信息
                        it.summary = etPref
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle("IndexTts设置")

        // Registered here and removed in onDestroy.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        listView.applyDividerColor(primaryColor)

        // The lateinit fields are assigned only when the XML defines these keys.
        if (findPreference<Preference>("pref_key_index_tts_host_service") != null){
            mPreferenceHostInfo = findPreference<Preference>("pref_key_index_tts_host_service")!!
        }
        if (findPreference<Preference>("pref_key_index_tts_role") != null){
            mPreferenceRole = findPreference<Preference>("pref_key_index_tts_role")!!
        }
    }
}
