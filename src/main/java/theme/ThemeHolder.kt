package theme

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment

/** The colours of the current theme. */
object ThemeHolder {

    /** The theme's colorPrimary. */
    @JvmStatic
    fun primaryColor(context: Context): Int {
        val a = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        try {
            return a.getColor(0, Color.GRAY)
        } finally {
            a.recycle()
        }
    }
}

/** The theme's primary colour, read in a fragment. */
val Fragment.primaryColor: Int
    get() = ThemeHolder.primaryColor(requireContext())
