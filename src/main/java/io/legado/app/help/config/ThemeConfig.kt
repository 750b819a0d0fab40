package io.legado.app.help.config

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

/** The app's theme settings. */
object ThemeConfig {

    /** Applies the stored day or night choice ("isNightTheme") to the app. */
    fun applyTheme(context: Context) {
        val night = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isNightTheme", false)
        AppCompatDelegate.setDefaultNightMode(
            if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
