package ui

import android.content.DialogInterface

/** A button that only closes its dialog. */
class NoopClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
