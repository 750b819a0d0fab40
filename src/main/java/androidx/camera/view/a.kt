package androidx.camera.view

import com.wellelor.speech.tts.ITextToSpeechService
import com.wellelor.speech.tts.b_2

/** Shared action on the speech client [a]; [b] picks it (4: shut the connection down). */
class a(@JvmField val a: b_2, @JvmField val b: Int) : b_2.e_2 {

    override fun a(service: ITextToSpeechService): Any? {
        when (b) {
            4 -> {
                service.setCallback(a.callerIdentity, null)
                service.stop(a.callerIdentity)
                val connection = a.c
                if (connection != null) {
                    a.a_4.unbindService(connection)
                    connection.a()
                }
            }
        }
        return null
    }
}
