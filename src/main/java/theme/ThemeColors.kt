package theme

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment

object ThemeColors {
    /** The theme's accent colour (colorAccent); black when the theme has none. */
    @JvmStatic
    fun accentColor(context: Context): Int =
        ThemeHolder.themeColor(context, androidx.appcompat.R.attr.colorAccent, Color.BLACK)

    /** Dialog buttons take the accent colour of the fragment's theme. */
    @JvmStatic
    fun buttonColor(fragment: Fragment): Int = accentColor(fragment.requireContext())
}
