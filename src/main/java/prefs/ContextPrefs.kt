package prefs

import android.content.Context
import androidx.preference.PreferenceManager

/* The app's default preferences. The Int forms take the default or value first, the key second. */

fun Context.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
    PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defValue)

fun Context.putPrefBoolean(key: String, value: Boolean) {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply()
}

fun Context.getPrefInt(defValue: Int, key: String): Int =
    PreferenceManager.getDefaultSharedPreferences(this).getInt(key, defValue)

fun Context.putPrefInt(value: Int, key: String) {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, value).apply()
}
