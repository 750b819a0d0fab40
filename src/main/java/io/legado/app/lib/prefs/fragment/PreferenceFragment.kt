package io.legado.app.lib.prefs.fragment

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.lib.prefs.SeekBarPreference

/**
 * Base of the app's settings screens. A SeekBarPreference is a DialogPreference that shows its
 * bar in the row itself, so a click on it opens no dialog.
 */
abstract class PreferenceFragment : PreferenceFragmentCompat() {

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is SeekBarPreference) return
        super.onDisplayPreferenceDialog(preference)
    }
}
