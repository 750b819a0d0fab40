package app.battery

/**
 * Lays out free text for a template: each line trimmed, blank lines dropped.
 */
object TextFormatter {
    @JvmStatic
    fun format(text: String): String =
        text.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
}
