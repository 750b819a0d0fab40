package settings

import android.os.Bundle
import com.wellelor.speech.tts.ITextToSpeechService
import com.wellelor.speech.tts.b_2

/** Sends new engine parameters to the speech service; gives the service's result. */
class SettingsUpdater(private val engine: b_2, private val bundle: Bundle) : b_2.e_2 {

    override fun a(service: ITextToSpeechService): Any = service.setParams(engine.callerIdentity, bundle)
}
