package tts

import android.content.Context
import android.content.Intent
import core.AppContext
import io.legado.app.service.BaseReadAloudService
import io.legado.app.service.VivoReadAloudService
import io.legado.app.service.YuetingReadAloudService

/** Starts and stops read aloud with the engine chosen in the speech settings. */
object TtsPlayer {

    /** The speech settings' file and the key of the chosen engine's id. */
    const val PREFS_NAME = "SECOND_TTS_SETTING_setting"
    const val KEY_ENGINE = "pref_key_tts_engine"
    const val ENGINE_VIVO = "vivo"
    const val ENGINE_YUETING = "yueting"

    /** The read-aloud service of each engine id; an id without one reads with vivo. */
    private val services = mapOf<String, Class<out BaseReadAloudService>>(
        ENGINE_VIVO to VivoReadAloudService::class.java,
        ENGINE_YUETING to YuetingReadAloudService::class.java,
    )

    /** The id of the chosen engine. */
    fun currentId(): String =
        AppContext.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_ENGINE, null) ?: ENGINE_VIVO

    val serviceClass: Class<out BaseReadAloudService>
        get() = services[currentId()] ?: VivoReadAloudService::class.java

    /** The service started last: commands reach it even after the engine choice changed. */
    private var started: Class<out BaseReadAloudService>? = null

    /** Reads the reader's current chapter aloud from the page it shows. */
    fun start(context: Context) {
        started = serviceClass
        context.startService(Intent(context, serviceClass).setAction(BaseReadAloudService.ACTION_PLAY))
    }

    /** Sends [action] (a BaseReadAloudService ACTION) to the running service. */
    fun send(context: Context, action: String, intent: Intent = Intent()) {
        if (BaseReadAloudService.isRun) {
            context.startService(intent.setClass(context, started ?: serviceClass).setAction(action))
        }
    }

    fun stop() {
        AppContext.get().stopService(Intent(AppContext.get(), started ?: serviceClass))
        started = null
    }
}
