package reader

import androidx.preference.PreferenceManager
import core.AppContext

/** The read-aloud configuration kept in the app's default preferences. */
object ConfigStore {

    /** The chosen speech engine as stored JSON ({"value": …}), or null when none is chosen. */
    @JvmStatic
    fun loadJson(): String? =
        PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getString("ttsEngine", null)
}
