package logging

/** Text filters of read-aloud. */
object TextFilter {

    /** A text made only of punctuation, symbols and spaces: nothing to speak. */
    @JvmField
    val symbolRegex = Regex("^[\\p{P}\\p{S}\\p{Z}\\s]+$")
}
