package io.legado.app.lib.prefs.fragment

import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.lib.prefs.ListPreferenceDialog
import io.legado.app.lib.prefs.SeekBarPreference

/**
 * Base of the app's settings screens. A SeekBarPreference is a DialogPreference that shows its
 * bar in the row itself, so a click on it opens no dialog. A ListPreference opens the app's
 * ListPreferenceDialog.
 */
abstract class PreferenceFragment : PreferenceFragmentCompat() {

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is SeekBarPreference) return
        if (preference is ListPreference) {
            @Suppress("DEPRECATION")
            ListPreferenceDialog().apply { arguments = bundleOf("key" to preference.key); setTargetFragment(this@PreferenceFragment, 0) }
                .show(parentFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
            return
        }
        super.onDisplayPreferenceDialog(preference)
    }
}
