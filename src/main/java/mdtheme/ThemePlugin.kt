package mdtheme

import android.content.Context
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme
import theme.ThemeHolder

/** Markdown in the app's colours: links in the primary colour. */
class ThemePlugin private constructor(private val linkColor: Int) : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.linkColor(linkColor)
    }

    companion object {
        fun create(context: Context) = ThemePlugin(ThemeHolder.primaryColor(context))
    }
}
