/*
 * Reads a book aloud through a TextToSpeechClient, queueing every remaining paragraph of
 * contentList in one pass. createEngine builds the client from the stored TTS settings and a JSON
 * config; releaseEngine unbinds the client's connection or hands a release task to it under the
 * client's startLock, and both methods are synchronized. speak first sends an empty probe request,
 * rebuilding the engine when that returns -1, then queues each paragraph tagged with its index.
 * SpeakCallback turns pages and posts the position on start, and moves nowSpeak and readPos
 * forward on each finished utterance. Preference changes and resumes push settings through
 * applyEngineSettings, which acts only while ttsState equals INITIAL_STATE.
 */
package io.legado.app.service

import exceptions.TtsNullException

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle

import app.battery.BundleMapper
import app.battery.ErrorToast
import app.battery.GsonProvider
import app.battery.PreferenceHelper
import app.battery.TtsSettings

import app.helper.ReadAloudCallback

import settings.SettingsUpdater

import media.CompletionListener

import com.wellelor.speech.tts.TextToSpeechClient
import com.google.android.exoplayer2.metadata.Metadata
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus

import app.localbook.LocalBookStore

import g3.p_2

import io.legado.app.R

import wrapper.SettingsWrapper

import o1.e1_2
import o1.f1_2
import o1.m_2
import o1.n
import o1.s0_2
import o1.t0_2
import o1.t1_2

import reader.ConfigStore
import app.ui.book.read.ReadMenuController

import core.AppContext

import logging.Logger
import logging.TextFilter

/**
 * 阅听 TTS 朗读服务
 */
class YuetingReadAloudService : BaseReadAloudService(), f1_2.b_2,
    SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Queue mode for the probe request, while paragraph requests use INITIAL_STATE + 1; also
         * the state applyEngineSettings requires.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Replaced with a fresh instance on every createEngine.
     */
    var speakListener: SpeakCallback? = null
    /**
     * Gates speak; releaseEngine clears it.
     */
    var started = false
    var ttsEngine: TextToSpeechClient? = null
    /**
     * While it stays -1, applyEngineSettings returns at once.
     */
    var ttsState = -1
    /**
     * Opened in onCreate; onDestroy needs it initialised to unregister the listener.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Same pattern as the vivo service: the immutable flag is required from API 31, and request
     * code 0 is shared by all actions.
     */
    override fun createPendingIntent(actionStr: String): PendingIntent {
        val intent = Intent(this, YuetingReadAloudService::class.java)
        intent.action = actionStr
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getService(this, 0, intent, flags)
    }

    /**
     * The engine is stopped rather than paused, so resumeReading queues again from nowSpeak
     * through speak.
     */
    override fun pauseReading(pause: Boolean) {
        super.pauseReading(pause)
        ttsEngine?.stop()
    }

    override fun speak() {
        super.speak()
        // Returns silently until started is true and isReady() reports ready.
        if (!started) return
        if (!isReady()) return
        if (contentList.isEmpty()) {
            Logger.instance.info("朗读列表为空", null)
            ReadMenuController.showEmpty()
        } else {
            super.speak()
            try {
                // A silent clip is played before queueing; any failure is ignored so speech still
                // proceeds.
                MediaPlayer.create(this, R.raw.silent_sound)
                    .apply {
                        setOnCompletionListener(CompletionListener(this))
                        start()
                    }
            } catch (e: Throwable) {
            }
            try {
                val engine = ttsEngine ?: throw TtsNullException("tts is null")
                // An empty probe with the flush mode; -1 means the client cannot speak, so it is
                // rebuilt and this call ends without queueing.
                val speakResult = engine.speak(null, "", INITIAL_STATE)
                if (speakResult == -1) {
                    releaseEngine()
                    createEngine()
                    return
                }
                // Queues nowSpeak through the last paragraph. Symbol-only paragraphs are skipped
                // here and in onNext, so the queue and the index stay in step.
                for (i in nowSpeak until contentList.size) {
                    val text = contentList[i]
                    if (TextFilter.symbolRegex.matches(text)) continue
                    var speakText = text
                    // Read for each paragraph. When true, Chinese and ASCII punctuation become " /
                    // " and newlines and double quotes are removed, so "你好，世界。" becomes "你好 / 世界 /
                    // ".
                    val isOptimizationSpeakSymbol = PreferenceHelper.getBoolean(
                        AppContext.get(),
                        "optimizationSpeakSymbol",
                        false
                    )
                    if (isOptimizationSpeakSymbol) {
                        speakText = speakText
                            .replace("，", " / ")
                            .replace("。", " / ")
                            .replace("？", " / ")
                            .replace("！", " / ")
                            .replace("；", " / ")
                            .replace("!", " / ")
                            .replace("?", " / ")
                            .replace(":", " / ")
                            .replace("\n", "")
                            .replace("\"", "")
                    }
                    // The utterance id is "Legado" plus the index, e.g. "Legado7" for paragraph 7.
                    // A -1 for one paragraph is logged and the loop goes on.
                    val result = engine.speak("Legado$i", speakText, INITIAL_STATE + 1)
                    if (result == -1) {
                        Logger.instance.error("tts朗读出错:$speakText", null)
                    }
                }
            } catch (e: Throwable) {
                Logger.instance.error("tts朗读出错", e)
                ErrorToast.show(this, e.localizedMessage)
            }
        }
    }

    override fun stopSpeaking() {
        ttsEngine?.stop()
    }

    override fun resumeReading() {
        super.resumeReading()
        // Settings are pushed before the remaining paragraphs are queued again from nowSpeak.
        applyEngineSettings()
        speak()
    }

    /**
     * Synchronized with createEngine so the rebuild in speak or onSpeechSettingChanged cannot
     * interleave a release with a creation.
     */
    @Synchronized
    fun releaseEngine() {
        ttsEngine?.stop()
        val engine = ttsEngine
        if (engine != null) {
            // 已绑定服务时解绑，否则提交释放任务
            var unbound = false
            // When engine.connectingConnection holds a connection, it is unbound and cleared under
            // engine.startLock. Otherwise a task is handed to engine.serviceConnection under the same lock.
            synchronized(engine.startLock) {
                val connection = engine.connectingConnection
                if (connection != null) {
                    connection as TextToSpeechClient.Connection
                    engine.context.unbindService(connection)
                    connection.disconnect()
                    engine.connectingConnection = null
                    unbound = true
                }
            }
            if (!unbound) {
                val task = androidx.camera.view.a(engine, 4)
                synchronized(engine.startLock) {
                    engine.serviceConnection?.runAction(task, null, false, false)
                }
            }
        }
        // With started false, speak returns early until it is set again.
        ttsEngine = null
        started = false
    }

    /**
     * A new SpeakCallback and a settings bundle are built each time. If the JSON config fails to
     * parse, runCatching yields null and the bundle is built without that value.
     */
    @Synchronized
    fun createEngine() {
        speakListener = SpeakCallback()
        val settings = TtsSettings.load(this)
        val gson = GsonProvider.create()
        val json = ConfigStore.loadJson()
        val loaded = runCatching {
            val type = object : TypeToken<SettingsWrapper<String>>() {}.type
            gson.fromJson<Any>(json, type) as? SettingsWrapper<*>
        }.getOrNull()
        val bundle = BundleMapper.toBundle(settings, loaded?.value as String?)
        ttsEngine = TextToSpeechClient(this, androidx.camera.core.impl.utils.futures.a(this), bundle)
    }

    /**
     * Parses the settings the same way createEngine does, but sends them to the running client
     * instead of rebuilding it.
     */
    fun applyEngineSettings() {
        val engine = ttsEngine ?: return
        if (ttsState != INITIAL_STATE) return
        val settings = TtsSettings.load(this)
        val gson = GsonProvider.create()
        val json = ConfigStore.loadJson()
        val loaded = runCatching {
            val type = object : TypeToken<SettingsWrapper<String>>() {}.type
            gson.fromJson<Any>(json, type) as? SettingsWrapper<*>
        }.getOrNull()
        val jsonValue = loaded?.value as String?
        val bundle = BundleMapper.toBundle(settings, jsonValue)
        val task = SettingsUpdater(engine, bundle)
        val fallback = -1
        // Stays -1 when engine.serviceConnection is null.
        var result: Any? = fallback
        // When serviceConnection is null, the update is not sent and result keeps the -1 fallback.
        synchronized(engine.startLock) {
            val handler = engine.serviceConnection
            if (handler != null) {
                result = handler.runAction(task, fallback, true, true)
            }
        }
        result as Int
    }

    override fun onCreate() {
        super.onCreate()
        createEngine()

        // Same file that the vivo service reads; a change to any key triggers applyEngineSettings.
        sharedPreferences = getSharedPreferences(
            "SECOND_TTS_SETTING_setting",
            Context.MODE_MULTI_PROCESS
        )
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine is released before the preference listener is removed, so a late change finds
        // no engine and returns.
        releaseEngine()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Reapplies all settings, whichever key changed.
        applyEngineSettings()
    }

    override fun onSpeechSettingChanged(restart: Boolean) {
        // When ttsFollowSys is true (the default), only a restart request rebuilds the engine.
        val isTtsFollowSys = PreferenceHelper.getBoolean(AppContext.get(), "ttsFollowSys", true)
        if (isTtsFollowSys) {
            if (restart) {
                releaseEngine()
                createEngine()
            }
        } else {
            // Example: speed 5 gives (5 + 5) / 10 = 1.0, stored as rate 100; speed 0 gives 50;
            // speed -5 gives 0, so nothing is written.
            val rate = (LocalBookStore.getSpeed() + 5) / 10f
            ttsEngine?.apply {
                if (rate > 0) {
                    val newRate = (rate * 100).toInt()
                    if (newRate > 0) {
                        synchronized(this.startLock) {
                            // Written under startLock, the same lock used for connection changes.
                            this.utteranceParams.putInt("rate", newRate)
                        }
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Reacts to utterance events by keeping the page and position in step with speech.
     */
    inner class SpeakCallback : ReadAloudCallback() {
        override fun onStart() {
            curTextChapter?.let {
                // Advances the page once readPos + 1 passes the read length up to the current
                // page, then posts the position on "ttsStart".
                if (readPos + 1 > it.getReadLength(pageIndex + 1)) {
                    pageIndex++
                    ReadMenuController.refreshPage()
                }
                LiveEventBus.get<Int>("ttsStart").post(readPos + 1)
            }
        }

        /**
         * Adds each finished paragraph's length plus one to readPos and also steps past paragraphs
         * that symbolRegex matches in full. Reaching the end calls finishReading and breaks, so
         * contentList is never indexed past its end.
         */
        override fun onNext() {
            do {
                //朗读结束
                readPos += contentList[nowSpeak].length + 1
                nowSpeak++
                if (nowSpeak >= contentList.size) {
                    finishReading()
                    break
                }
            } while (TextFilter.symbolRegex.matches(contentList[nowSpeak]))
        }

        override fun onStop() {
        }
    }

    /**
     * These listener overrides have empty bodies, so the service takes no action on those
     * callbacks.
     */
    override fun A(i: Int) {
    }
    override fun E(i: Int) = Unit
    override fun F(mediaItem: s0_2?, i: Int) = Unit
    override fun I(deviceInfo: m_2?) = Unit
    override fun L(i: Int, z: Boolean) = Unit
    override fun M(i: Int) = Unit
    override fun O(mediaMetadata: t0_2?) = Unit
    override fun P(error: n?) = Unit
    override fun Q() = Unit
    override fun T(list: List<*>?) = Unit
    override fun V(i: Int, i2: Int) = Unit
    override fun W(parameters: e1_2?) = Unit
    override fun Z(tracks: t1_2?) = Unit
    override fun a0(z: Boolean) = Unit
    override fun b(videoSize: p_2?) = Unit
    override fun c0(i: Int, z: Boolean) = Unit
    override fun e(metadata: Metadata?) = Unit
    override fun f() = Unit
    override fun g() = Unit
    override fun g0(commands: f1_2.a?) = Unit
    override fun h(z: Boolean) = Unit
    override fun h0(i: Int, z: Boolean) = Unit
    override fun i0(error: n?) = Unit
    override fun j0(i: Int, oldPosition: f1_2.c_2?, newPosition: f1_2.c_2?) = Unit
    override fun k0(z: Boolean) = Unit
    override fun s() = Unit
    override fun t(cueGroup: s2.c_2?) = Unit
    override fun x() = Unit
}
