package io.legado.app.lib.prefs

import androidx.preference.ListPreferenceDialogFragmentCompat
import app.media.ActionRunnable

/**
 * The list preference's dialog, its buttons in the theme's colour.
 */
class ListPreferenceDialog : ListPreferenceDialogFragmentCompat() {
    override fun onStart() {
        super.onStart()
        dialog?.let { ActionRunnable(1, it, this).run() }
    }
}
