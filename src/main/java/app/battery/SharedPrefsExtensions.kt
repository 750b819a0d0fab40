package app.battery

import android.content.SharedPreferences

/** Stores [value] under [key] by its type, as SharedPrefsUtils.putPrefValue does. */
fun SharedPreferences.putPrefValue(key: String, value: Any) {
    SharedPrefsUtils.putPrefValue(this, key, value)
}
