package session

/** Told about errors of the playing session. */
interface SessionEventListener {

    fun onSessionError(error: Exception)

    /** Hands events on to [listener]. */
    class Dispatcher(@JvmField val listener: SessionEventListener)
}
