package app.utils

import android.content.Context
import android.widget.Toast
import app.battery.ThreadUtils

/** Short toasts, shown on the main thread whatever thread asks. */
object ToastUtil {

    @JvmStatic
    fun show(context: Context, message: CharSequence?) {
        ThreadUtils.runOnUI { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
