/*
 * Reads a book aloud through the vivo speech SDK engine, one paragraph of contentList at a time.
 * onCreate creates the engine and starts its initialisation with the app credentials. speak builds
 * a Bundle for the paragraph at nowSpeak from the saved TTS preferences and hands it to the
 * engine, with this service as the listener. The engine's callbacks then drive progress:
 * onSpeakBegin resets retries and turns the page, and onPlayCompleted calls playNextChunk, which
 * moves readPos and nowSpeak forward. The flags speaking, started and pendingRetry are shared by
 * these paths and decide whether a completion or a resume starts the next speech.
 */
package io.legado.app.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.vivo.speechsdk.api.SpeechError
import com.vivo.speechsdk.tts.api.ISynthesizeListener
import com.vivo.speechsdk.tts.api.TTSEngine

import app.user.UserInfoHelper

import app.utils.ToastUtil

import io.legado.app.R

import app.battery.SharedPrefsUtils

import app.ui.book.read.ReadMenuController

import callback.InitCallback

import logging.Logger
import logging.TextFilter

/**
 * vivo TTS 朗读服务
 */
class VivoReadAloudService : BaseReadAloudService(), ISynthesizeListener {
    /**
     * Set in onSpeakBegin and cleared before each new request, so onPlayCompleted advances only
     * for a paragraph that actually began playing or one awaiting retry.
     */
    var speaking = false
    /**
     * Gates speak and playNextChunk; both return without acting while it is false.
     */
    var started = false
    /**
     * Set by onError and cleared at the start of each speak. While true, playNextChunk refuses to
     * advance and resumeReading re-speaks the current paragraph instead of resuming the engine.
     */
    var pendingRetry = false
    var ttsEngine: TTSEngine? = null
    /**
     * Counts consecutive errors; onSpeakBegin resets it to zero.
     */
    var retryCount = 0

    /**
     * The intent carries actionStr back to this service. From Android 12 (API 31) the immutable
     * flag is required, and FLAG_UPDATE_CURRENT refreshes an existing intent that uses request
     * code 0.
     */
    override fun createPendingIntent(actionStr: String): PendingIntent {
        val intent = Intent(this, VivoReadAloudService::class.java)
        intent.action = actionStr
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getService(this, 0, intent, flags)
    }

    override fun finishReading() {
        super.finishReading()
    }

    /**
     * The base class records the pause first; engine errors are swallowed so the paused state
     * holds even if the engine rejects the call.
     */
    override fun pauseReading(pause: Boolean) {
        super.pauseReading(pause)
        try {
            ttsEngine?.pause()
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns silently until the engine exists, started is true and isReady() reports ready.
     */
    override fun speak() {
        if (ttsEngine == null) return
        if (!started) return
        if (!isReady()) return
        pendingRetry = false
        if (contentList.isEmpty()) {
            Logger.instance.info("朗读列表为空", null)
            ReadMenuController.showEmpty()
        } else {
            super.speak()
            var text = contentList[nowSpeak]
            text = text.replace(TextFilter.symbolRegex, "")
            // A paragraph made only of symbols is empty after filtering, so it is skipped through
            // playNextChunk, which still counts its unfiltered length into readPos.
            if (text.isEmpty()) {
                playNextChunk()
            } else {
                // Reset so a completion arriving before this request's onSpeakBegin does not
                // advance.
                speaking = false
                val bundle = Bundle()
                bundle.putInt("key_sample_rate", 48000)
                bundle.putBoolean("key_is_play_sound", true)
                bundle.putString("key_text", text)
                // The following paragraph is sent only when one exists; with 3 paragraphs and
                // nowSpeak 2, no next text is set.
                if (nowSpeak < contentList.size - 1) {
                    bundle.putString("key_next_text", contentList[nowSpeak+1])
                }
                bundle.putBoolean("key_audio_focus", false)
                bundle.putInt("key_tts_time_out", 5000)

                // Preferences are read for every paragraph, so changed settings take effect from
                // the next one; speed, volume and pitch default to 50.
                val sharedPrefs = getSharedPreferences("SECOND_TTS_SETTING_setting", Context.MODE_PRIVATE)
                val speed = SharedPrefsUtils.getPrefValue(sharedPrefs, "pref_key_vivo_tts_speed", 50) as Int
                bundle.putInt("key_speed", speed)

                val speaker = SharedPrefsUtils.getPrefValue(sharedPrefs, "pref_key_vivo_tts_role", "x2_F25") as String
                bundle.putString("key_speaker", speaker)

                //播放速度固定为1.0
                SharedPrefsUtils.getPrefValue(sharedPrefs, "pref_key_vivo_play_speed", 10) as Int
                bundle.putFloat("key_play_speed", 1.0f)

                val volume = SharedPrefsUtils.getPrefValue(sharedPrefs, "pref_key_vivo_tts_volume", 50) as Int
                bundle.putInt("key_volume", volume)

                val pitch = SharedPrefsUtils.getPrefValue(sharedPrefs, "pref_key_vivo_tts_pitch", 50) as Int
                bundle.putInt("key_pitch", pitch)

                val emotion = SharedPrefsUtils.getPrefValue(sharedPrefs, "pref_key_vivo_tts_emotion", "") as String
                bundle.putString("key_emotion", emotion)

                // true selects the accessibility stream, false the music stream.
                val accessVolume = SharedPrefsUtils.getPrefValue(sharedPrefs, "accessible_volume", false) as Boolean
                if (accessVolume) {
                    //无障碍音量通道
                    bundle.putInt("key_play_stream", AudioManager.STREAM_ACCESSIBILITY)
                } else {
                    //默认通道
                    bundle.putInt("key_play_stream", AudioManager.STREAM_MUSIC)
                }
                // The engine was checked for null at the top; this service receives the synthesis
                // callbacks.
                ttsEngine!!.speak(bundle, this)
            }
        }
    }

    override fun stopSpeaking() {
        ttsEngine?.stop()
    }

    /**
     * After an error there is no paused speech to resume, so the current paragraph is requested
     * again.
     */
    override fun resumeReading() {
        super.resumeReading()
        try {
            if (pendingRetry) {
                speak()
            } else {
                ttsEngine?.resume()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Advances only with an engine, no pending retry, started, ready and not paused. Example:
     * finishing a 20-character paragraph at readPos 100 gives 121, one extra position per
     * paragraph.
     */
    fun playNextChunk() {
        if (ttsEngine != null
            && !pendingRetry
            && started
            && isReady()
            && !isPaused
        ) {
            //朗读结束
            readPos += contentList[nowSpeak].length + 1
            if (nowSpeak < contentList.lastIndex) {
                stopSpeaking()
                nowSpeak++
                speak()
            } else {
                // On the last paragraph the base class ends reading.
                super.finishReading()
            }
        }
    }

    /**
     * The engine is created before base onCreate runs; initialisation reports through
     * InitCallback, which receives this service.
     */
    override fun onCreate() {
        ttsEngine = TTSEngine.createEngine()
        val bundle = Bundle()
        bundle.putString("key_appid", UserInfoHelper.getConfig(this, R.string.app_id))
        bundle.putString("key_appkey", UserInfoHelper.getConfig(this, R.string.app_key))
        bundle.putInt("key_engine_mode", 1)
        bundle.putBoolean("key_preload_enable", true)
        bundle.putString("key_engine_type", "long_audio_synthesis_screen")
        ttsEngine!!.init(bundle, InitCallback(this))
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field makes later ?. calls do nothing and speak return early.
        ttsEngine?.destroy()
        ttsEngine = null
    }

    override fun onError(e: SpeechError?) {
        ToastUtil.show(applicationContext, "播放异常")
        pendingRetry = true
        // With retryCount already 5, the sixth consecutive error pauses reading instead of
        // retrying.
        if (retryCount < 5) {
            retryCount++
            speak()
        } else {
            pauseReading(true)
        }
    }

    override fun onEvent(eventType: Int, bundle: Bundle?) {
    }

    override fun onBufferProgress(progress: Int, beginPos: Int, endPos: Int, text: ByteArray?) {
    }

    override fun onSpeakPaused() {
    }

    override fun onSpeakBegin() {
        retryCount = 0
        speaking = true
        curTextChapter?.let {
            // Example: if getReadLength(pageIndex + 1) is 300 and readPos is 300, then 301 > 300,
            // so the page advances and is redrawn.
            if (readPos + 1 > it.getReadLength(pageIndex + 1)) {
                pageIndex++
                ReadMenuController.refreshPage()
            }
            LiveEventBus.get<Int>("ttsStart").post(readPos + 1)
        }
    }

    override fun onPlayProgress(eventType: Int, beginPos: Int, endPos: Int) {
    }

    override fun onSpeechSettingChanged(restart: Boolean) {
    }

    override fun onSpeakResumed() {
        // Reposts the position so listeners mark the resumed paragraph again.
        LiveEventBus.get<Int>("ttsStart").post(readPos + 1)
    }

    override fun onPlayCompleted() {
        // With pendingRetry true, playNextChunk itself refuses to advance, so only speaking is
        // cleared.
        if (speaking || pendingRetry) {
            speaking = false
            playNextChunk()
        }
    }

    override fun onEnd() {
    }
}
