package app.store

import androidx.preference.PreferenceManager
import core.AppContext

/** Where the local books are kept: the folder the user picked, saved in the default preferences. */
object LocalBookStore {
    const val KEY_LOCAL_BOOK_PATH = "localBookPath"

    @JvmStatic
    fun savePath(path: String?) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.get()).edit()
            .putString(KEY_LOCAL_BOOK_PATH, path).apply()
    }
}
