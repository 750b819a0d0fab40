package app.battery

import android.content.Context
import android.widget.Toast

class ShortToast {
    companion object {
        /** Shows text in a short toast; without a context nothing shows. */
        @JvmStatic
        fun show(context: Context?, text: String) {
            if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
