package app.media

/**
 * Holds a value that changes over time; writers and readers take [lock].
 */
class ValueObserver {
    @JvmField
    val lock = Any()

    @JvmField
    var value = 0

    fun interface Listener {
        fun onValueChanged(value: Int)
    }
}
