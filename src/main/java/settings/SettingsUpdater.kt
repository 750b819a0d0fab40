package settings

import android.os.Bundle
import com.wellelor.speech.tts.ITextToSpeechService
import com.wellelor.speech.tts.TextToSpeechClient

/** Sends new engine parameters to the speech service; gives the service's result. */
class SettingsUpdater(private val engine: TextToSpeechClient, private val bundle: Bundle) : TextToSpeechClient.Action {

    override fun run(service: ITextToSpeechService): Any = service.setParams(engine.callerIdentity, bundle)
}
