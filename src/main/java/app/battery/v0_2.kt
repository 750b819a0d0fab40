package app.battery

import android.content.Context
import android.widget.Toast

class v0_2 {
    companion object {
        /** Shows text in a short toast; without a context nothing shows. */
        @JvmStatic
        fun d(context: Context?, text: String) {
            if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
