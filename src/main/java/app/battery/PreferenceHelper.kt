package app.battery

import android.content.Context
import androidx.preference.PreferenceManager
import java.io.File

object PreferenceHelper {

    /** A flag of the app's default preferences. */
    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue)

    /** The app's cache folder, on external storage when there is one. */
    @JvmStatic
    fun getCacheDir(context: Context): File = context.externalCacheDir ?: context.cacheDir
}
