/*
 * Shows the theme preferences, launches an image picker for the day or night background, and
 * reapplies the theme when the night setting changes. The two background entries show their saved
 * paths as summaries, and a click launches SelectImageContract with a request code that comes back
 * in its result. SetDayBackground and SetNightBackground take a saved path, show it as the summary
 * and call upTheme. The change listener is held only between onResume and onPause, so changes made
 * while the screen is paused trigger no theme update.
 */
package io.legado.app.ui.config

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.workaround.a
import androidx.camera.core.processing.p_2
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wellelor.book.R
import io.legado.app.utils.SelectImageContract

/** Theme settings: night theme, day and night background images; each change applies the theme. */
class ThemeConfigFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Passed to the picker and handed back in its result, telling a day pick (121) from a night
     * pick (122).
     */
    val requestCodeBackground = 121
    val requestCodeBackgroundNight = 122

    @Suppress("UNCHECKED_CAST")
    private val selectImage = registerForActivityResult(
        SelectImageContract(), a(this, 8) as ActivityResultCallback<SelectImageContract.Result>
    )

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_theme)
        listOf("backgroundImage", "backgroundImageNight").forEach {
            // A background that was never saved gets a null summary.
            findPreference<Preference>(it)?.summary = preferenceManager.sharedPreferences?.getString(it, null)
        }
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "backgroundImage" -> selectImage.launch(requestCodeBackground)
            "backgroundImageNight" -> selectImage.launch(requestCodeBackgroundNight)
            else -> return super.onPreferenceTreeClick(preference)
        }
        // True marks the click handled, so the preference does nothing further.
        return true
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the night-theme switch reapplies the theme; other keys are ignored here.
        if (key == "isNightTheme") upTheme()
    }

    /** Applies the theme once the current work on the main thread is done. */
    fun upTheme() {
        listView.post(p_2(this, 3))
    }

    /** Shows the saved day background and applies the theme. */
    class SetDayBackground(private val fragment: ThemeConfigFragment) : (String) -> Unit {
        override fun invoke(path: String) {
            fragment.findPreference<Preference>("backgroundImage")?.summary = path
            fragment.upTheme()
        }
    }

    /** Shows the saved night background and applies the theme. */
    class SetNightBackground(private val fragment: ThemeConfigFragment) : (String) -> Unit {
        override fun invoke(path: String) {
            fragment.findPreference<Preference>("backgroundImageNight")?.summary = path
            fragment.upTheme()
        }
    }

    companion object {
        const val EVENT_THEME_CHANGED = "themeChanged"

        /** Tells the screens that the theme has changed. */
        @JvmStatic
        fun notifyThemeChanged() {
            // Observers of EVENT_THEME_CHANGED on LiveEventBus receive this post.
            LiveEventBus.get<String>(EVENT_THEME_CHANGED).post("")
        }
    }
}
