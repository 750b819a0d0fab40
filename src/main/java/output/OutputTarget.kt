package output

/** Produces outputs of a requested size and tells a listener about them. */
interface OutputTarget {
    fun create(width: Int, height: Int): Output
    fun setListener(listener: OutputListener)
    fun release()
}
