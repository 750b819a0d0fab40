package app.battery

import android.content.Context
import app.utils.ToastUtil

/** Shows an error's message as a toast. */
object ErrorToast {

    @JvmStatic
    fun show(context: Context, message: String?) = ToastUtil.show(context, message)
}
