package app.localbook

import core.AppContext
import prefs.getPrefInt
import prefs.putPrefInt
import androidx.preference.PreferenceManager

/** Reading settings kept in the app's default preferences. */
object LocalBookStore {

    /** The custom sleep time in minutes that the sleep settings store. */
    @JvmStatic
    fun getCustomSleepTime(): Int = AppContext.get().getPrefInt(0, "sleepTimeCostom")

    /** Sets the active sleep time in minutes. */
    @JvmStatic
    fun setSleepTime(minutes: Int) = AppContext.get().putPrefInt(minutes, "sleepTime")

    /** The read-aloud speed; 5 is normal speed. */
    @JvmStatic
    fun getSpeed(): Int = AppContext.get().getPrefInt(5, "ttsSpeechRate")

    /** Records the folder of local books. */
    @JvmStatic
    fun setLocalBookPath(path: String?) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.get()).edit().putString("localBookPath", path).apply()
    }
}
