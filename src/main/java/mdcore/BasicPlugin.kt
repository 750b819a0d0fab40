package mdcore

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.SoftBreakAddsNewLinePlugin

/** Basic rendering: each line of the text stays a line. */
class BasicPlugin : MarkwonPlugin by SoftBreakAddsNewLinePlugin.create()
