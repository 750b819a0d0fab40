package ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/** Builds the app's alert dialogs; a null button text leaves that button out. */
object AlertDialogHelper {

    /** A dialog with a title, a message or [view], and up to two buttons; not shown yet. */
    @JvmStatic
    @JvmOverloads
    fun createDialog(
        context: Context,
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
        view: View? = null,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        if (title != null) builder.setTitle(title)
        if (message != null) builder.setMessage(message)
        if (view != null) builder.setView(view)
        if (positive != null) builder.setPositiveButton(positive, positiveListener)
        if (negative != null) builder.setNegativeButton(negative, negativeListener)
        return builder.create()
    }

    /** Shows a list of [items]; the listener gets the picked index. */
    @JvmStatic
    fun showListDialog(
        context: Context,
        title: String?,
        items: Array<String>,
        listener: DialogInterface.OnClickListener,
    ): AlertDialog {
        return AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show()
    }
}
