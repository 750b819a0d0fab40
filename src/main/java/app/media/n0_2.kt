package app.media

import android.os.Build

class n0_2 {
    companion object {
        /** The platform's SDK level. */
        @JvmField
        val a_4 = Build.VERSION.SDK_INT
    }
}
