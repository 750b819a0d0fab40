/*
 * Robolectric tests for the settings screen of the host-based speech engine, opened through
 * openTtsScreen and backed by the preference file from ttsPrefs. The screen reads the chosen host
 * from the host_info JSON, asks an IndexTtsHost test server for the role list, and on pause writes
 * an HTTP speech engine row whose URL combines host, speak port, role file and speed. Tests find
 * that row through the stored id and httpTTSDao.
 */
package io.legado.app.ui.config

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.data.appDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.IndexTtsHost

@RunWith(RobolectricTestRunner::class)
class IndexTtsSettingFragmentTest {

    /**
     * Clicks a preference by key, then drains the main looper so posted toasts, dialogs and
     * preference writes finish before the next assertion.
     */
    private fun PreferenceFragmentCompat.click(key: String) {
        findPreference<Preference>(key)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutHostTheRoleEntryToastsAndNothingIsSaved() {
        val screen = openTtsScreen(ConfigActivity.INDEX_TTS)
        (screen.get().supportFragmentManager.fragments.single() as PreferenceFragmentCompat).click("pref_key_index_tts_role")
        assertEquals("请先选择主机服务", ShadowToast.getTextOfLatestToast())
        screen.pause()
        // With no host chosen, pausing writes no engine row under the stored id (0 when unset).
        assertNull(appDb.httpTTSDao.get(ttsPrefs().getLong("id", 0)))
    }

    @Test
    fun rolesComeFromTheHostAndTheEngineIsSavedThenUpdated() {
        // The listed role files come back from the dialog as names without the .pt suffix; the
        // host's port() goes into host_info as the role port.
        val host = IndexTtsHost.start("127.0.0.1", 0, "alice.pt", "bob.pt")
        try {
            ttsPrefs().edit().putString(
                "host_info",
                """{"hostIp":"127.0.0.1","hostName":"box","hostRolePort":${host.port()},"hostSpeakPort":9880}"""
            ).commit()
            val screen = openTtsScreen(ConfigActivity.INDEX_TTS)
            val fragment = screen.get().supportFragmentManager.fragments.single() as PreferenceFragmentCompat
            assertEquals("127.0.0.1", fragment.findPreference<Preference>("pref_key_index_tts_host_service")!!.summary)

            fragment.click("pref_key_index_tts_role")
            // The role request finishes asynchronously, so poll up to 100 times, 50 ms apart,
            // idling the looper each time until the dialog appears.
            for (i in 0 until 100) {
                if (ShadowAlertDialog.getLatestAlertDialog() != null) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals(listOf("alice", "bob"), dialog.items.map { it.toString() })
            // Item 1 is bob; choosing it stores the bare role name and shows it as the summary.
            dialog.clickOnItem(1)
            assertEquals("bob", ttsPrefs().getString("role", null))
            assertEquals("bob", fragment.findPreference<Preference>("pref_key_index_tts_role")!!.summary)

            screen.pause()
            val id = ttsPrefs().getLong("id", 0)
            // The URL joins host and speak port, the speakText placeholder, the role with its .pt
            // suffix restored, and the speed last.
            val url = "http://127.0.0.1:9880/?text={{speakText}}&speaker=bob.pt&speed="
            assertEquals(url + "1.0", appDb.httpTTSDao.get(id)!!.url)
            // A stored speed of 75 must appear as 1.5 once a later pause rewrites the row.
            ttsPrefs().edit().putInt("pref_key_index_tts_speed", 75).commit()
            screen.resume().pause().resume()
            assertEquals(url + "1.5", appDb.httpTTSDao.get(id)!!.url)

            // Copying puts the current URL, with the new speed, on the clipboard and toasts a
            // confirmation.
            fragment.click("pref_key_index_tts_copy")
            val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(url + "1.5", clipboard.primaryClip!!.getItemAt(0).text)
            assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())

            // A hostIp that already has a scheme replaces scheme and host as given, keeping the
            // speak port; role and speed survive since they are stored apart from host_info.
            ttsPrefs().edit().putString("host_info", """{"hostIp":"https://box.example","hostSpeakPort":9880}""").commit()
            screen.pause().resume().pause()
            assertEquals(url.replace("http://127.0.0.1", "https://box.example") + "1.5", appDb.httpTTSDao.get(id)!!.url)
        } finally {
            host.stop()
        }
    }
}
