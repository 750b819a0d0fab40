package androidx.camera.core.impl.utils.futures

import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.battery.ErrorToast
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.convert.TypeConverter
import cn.hutool.core.text.csv.CsvBaseReader
import cn.hutool.core.text.csv.CsvRow
import cn.hutool.core.text.csv.CsvRowHandler
import com.wellelor.speech.tts.TextToSpeechClient
import concurrent.PendingFuture
import app.tasks.Coroutine as TaskCoroutine
import io.legado.app.R
import io.legado.app.service.YuetingReadAloudService
import io.legado.app.ui.book.audio.AudioPlayActivity
import java.lang.reflect.Type
import listener.ListenerQueue
import model.AudioPlayState
import model.AudioSkipToBlock
import player.PlayerCallbacks
import session.EventData

/** Shared callback forwarding to the single target [a]. */
class a(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    TypeConverter,
    CsvRowHandler,
    ListenerQueue.Action<Any?>,
    TextToSpeechClient.OnInitListener,
    ActivityResultCallback<Any?> {

    override fun invoke(listener: Any?) {
        val data = a as EventData
        (listener as PlayerCallbacks.Listener).onEventData(data)
    }

    /** The speech client is connected (0): its progress goes to the service, which starts speaking. */
    override fun onInit(status: Int) {
        val service = a as YuetingReadAloudService
        if (status == 0) {
            service.ttsEngine?.setListener(service.speakListener)
            service.ttsState = YuetingReadAloudService.INITIAL_STATE
            service.started = true
            if (service.isReady() && !service.isPaused) service.speak()
        } else {
            ErrorToast.show(service, service.getString(R.string.tts_init_failed))
        }
    }

    override fun onActivityResult(result: Any?) {
        val activity = a as AudioPlayActivity
        // A null result does nothing.
        val pair = result as Pair<*, *>?
        if (pair != null) {
            // The skip runs unless a book is loaded, the chosen index equals its durChapterIndex
            // and the second value is non-zero. With no book loaded it always runs.
            val book = AudioPlayState.book
            // Skip unless the chosen chapter is already the current one at position 0
            if (!(book != null && (pair.first as Number).toInt() == book.durChapterIndex) ||
                (pair.second as Number).toInt() == 0
            ) {
                // Only the first value reaches AudioSkipToBlock; the second only affects the
                // decision above.
                val index = (pair.first as Number).toInt()
                TaskCoroutine.async(null, null, AudioSkipToBlock(index, activity, null))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Futures.a(a as PendingFuture<Any?>, completer)
    }

    override fun convert(targetType: Type?, value: Any?): Any? {
        return CopyOptions.a(a as CopyOptions, targetType, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(row: CsvRow?) {
        CsvBaseReader.c(a as MutableList<CsvRow>, row)
    }
}
