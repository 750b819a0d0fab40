package callback

import android.content.Context
import app.utils.ToastUtil
import com.vivo.speechsdk.api.InitListener
import com.vivo.speechsdk.api.SpeechError
import io.legado.app.R
import io.legado.app.service.VivoReadAloudService
import logging.Logger

/**
 * The vivo engine's init result: once it succeeds the service may speak, and starts with what it
 * has been given to read. A failure is logged and shown.
 */
class InitCallback(private val context: Context) : InitListener {

    override fun onSuccess() {
        val service = context as? VivoReadAloudService ?: return
        service.started = true
        service.speak()
    }

    override fun onError(error: SpeechError?) {
        Logger.instance.error("vivo tts init: ${error?.code} ${error?.description}", null)
        ToastUtil.show(context, context.getString(R.string.tts_init_failed))
    }
}
