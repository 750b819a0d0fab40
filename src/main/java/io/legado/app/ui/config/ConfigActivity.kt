/*
 * Opens one settings fragment, chosen by a string tag in the launching intent, as the whole window
 * content; start builds that intent, and an unknown or missing tag closes the screen at once.
 */
package io.legado.app.ui.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows the settings screen (speech, theme, backup) that the "configTag" extra names (one of the tags below). */
class ConfigActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restart the fragment manager brings the screen back by itself.
        if (savedInstanceState != null) return
        // With no extra, getStringExtra gives null, which matches no tag and so ends in finish().
        val fragment = when (intent.getStringExtra(EXTRA_CONFIG_TAG)) {
            VIVO_TTS -> VivoTtsSettingFragment()
            ZIRAN_TTS -> ZiranTtsSettingFragment()
            NEIZHI_TTS -> NeizhiTtsSettingFragment()
            NEW_XF_AI_TTS -> NewXFAiTtsSettingFragment()
            INDEX_TTS -> IndexTtsSettingFragment()
            THEME -> ThemeConfigFragment()
            BACKUP -> BackupConfigFragment()
            else -> return finish()
        }
        // No layout is set; the fragment goes straight into the window's content view.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        const val EXTRA_CONFIG_TAG = "configTag"
        /**
         * The speech tags double as preference keys in MyFragment, which passes the clicked key
         * straight to start.
         */
        const val VIVO_TTS = "vivoTts"
        const val ZIRAN_TTS = "ziranTts"
        const val NEIZHI_TTS = "neizhiTts"
        const val NEW_XF_AI_TTS = "newXFAiTts"
        const val INDEX_TTS = "indexTts"
        const val THEME = "theme"
        const val BACKUP = "backup"

        @JvmStatic
        fun start(context: Context, configTag: String) {
            context.startActivity(Intent(context, ConfigActivity::class.java).putExtra(EXTRA_CONFIG_TAG, configTag))
        }
    }
}
