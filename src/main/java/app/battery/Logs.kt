package app.battery

import android.content.Context
import android.util.Log

/** Writes [message] to the debug log under the app's tag. */
fun Context.logD(message: String?) {
    Log.d("legado", message.toString())
}
