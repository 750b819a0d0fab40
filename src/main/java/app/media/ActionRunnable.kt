/*
 * Runs one of two small UI tasks, picked by type, on whatever thread executes the Runnable. Both
 * operands are stored untyped and cast inside run.
 */
package app.media

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.legado.app.lib.prefs.ListPreferenceDialog
import theme.ThemeColors

/**
 * When type is 0, first must be a ValueObserver and second its Listener. For any other type, first
 * must be an AlertDialog and second a ListPreferenceDialog. A mismatch throws ClassCastException
 * when run executes.
 */
class ActionRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Tells the listener the current value, read under the lock
                val observer = first as ValueObserver
                val listener = second as ValueObserver.Listener

                // Only the read happens under the lock; the listener is called after the lock is
                // released.
                val value = synchronized(observer.lock) { observer.value }

                listener.onValueChanged(value)
            }
            else -> {
                // Colours the dialog's buttons with the theme's colour
                val alertDialog = first as Dialog
                val listPrefDialog = second as ListPreferenceDialog

                val negativeButton = (alertDialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                // getButton gives null for a button the dialog does not have, so each colour is
                // set only on buttons that exist.
                negativeButton?.setTextColor(ThemeColors.buttonColor(listPrefDialog))

                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.setTextColor(ThemeColors.buttonColor(listPrefDialog))

                val neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                neutralButton?.setTextColor(ThemeColors.buttonColor(listPrefDialog))
            }
        }
    }
}
