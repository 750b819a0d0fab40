/*
 * Sends info and error messages, each with an optional throwable, to the Android log under one
 * fixed tag.
 */
package logging

import android.util.Log

/** The app's log. */
class Logger private constructor() {

    fun info(message: String, throwable: Throwable?) {
        Log.i(TAG, message, throwable)
    }

    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    companion object {
        private const val TAG = "legado"

        /**
         * The private constructor makes this the only instance.
         */
        @JvmStatic
        val instance = Logger()
    }
}
