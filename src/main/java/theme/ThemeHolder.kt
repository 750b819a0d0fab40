package theme

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment

/** The colours of the current theme. */
object ThemeHolder {

    /** The theme's colorPrimary. */
    @JvmStatic
    fun primaryColor(context: Context): Int = themeColor(context, androidx.appcompat.R.attr.colorPrimary, Color.GRAY)

    /** The colour the theme gives [attr], or [fallback] when it gives none. */
    @JvmStatic
    fun themeColor(context: Context, attr: Int, fallback: Int): Int {
        val a = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getColor(0, fallback)
        } finally {
            a.recycle()
        }
    }
}

/** The theme's primary colour, read in a fragment. */
val Fragment.primaryColor: Int
    get() = ThemeHolder.primaryColor(requireContext())
