package mdext

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin

/** Markdown extensions: ~~strikethrough~~. */
class ExtensionPlugin : MarkwonPlugin by StrikethroughPlugin.create()
