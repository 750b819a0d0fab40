/*
 * Runs a speech client action against the bound service, picked by the code b. Code 4 clears the
 * callback, stops speech and unbinds. Other codes do nothing, and every code returns null.
 */
package androidx.camera.view

import com.wellelor.speech.tts.ITextToSpeechService
import com.wellelor.speech.tts.TextToSpeechClient

/** Shared action on the speech client [a]; [b] picks it (4: shut the connection down). */
class a(@JvmField val a: TextToSpeechClient, @JvmField val b: Int) : TextToSpeechClient.Action {

    override fun run(service: ITextToSpeechService): Any? {
        when (b) {
            4 -> {
                // Both service calls come before the unbind below.
                service.setCallback(a.callerIdentity, null)
                service.stop(a.callerIdentity)
                val connection = a.serviceConnection
                if (connection != null) {
                    a.context.unbindService(connection)
                    connection.disconnect()
                }
            }
        }
        return null
    }
}
