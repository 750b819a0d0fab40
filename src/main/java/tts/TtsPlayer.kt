package tts

import android.content.Intent
import core.AppContext

/**
 * The read-aloud player, reduced to what the settings screens call; the reader's read aloud
 * completes it.
 */
object TtsPlayer {

    /** The read-aloud service now running, null when none is. */
    @JvmStatic
    var serviceClass: Class<*>? = null

    /** The id of the speech engine now in use, null when nothing is read aloud. */
    private var currentId: String? = null

    @JvmStatic
    fun currentId(): String? = currentId

    /** Stops the running read-aloud service. */
    @JvmStatic
    fun stop() {
        serviceClass?.let { AppContext.get().stopService(Intent(AppContext.get(), it)) }
        serviceClass = null
        currentId = null
    }
}
