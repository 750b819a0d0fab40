package text

object TreeTextUtils {
    /** Tabs, line feeds and carriage returns written as \t, \n and \r; null reads as "null". */
    @JvmStatic
    fun escape(s: String?): String =
        s.toString().replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r")
}
