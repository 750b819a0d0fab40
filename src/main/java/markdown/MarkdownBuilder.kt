package markdown

import android.content.Context
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin

/** Builds the app's markdown renderer (Markwon) from the plugins given. */
class MarkdownBuilder(context: Context) {

    private val builder = Markwon.builder(context)

    fun usePlugin(plugin: MarkwonPlugin): MarkdownBuilder {
        builder.usePlugin(plugin)
        return this
    }

    fun build(): Markwon = builder.build()
}
