/*
 * Runs YuetingReadAloudService against the speech service returned by SpeechHost.start. It
 * measures spoken audio by summing the bytes written to any shadow AudioTrack. The chapter setup
 * matches ReadAloudTest: one paragraph per page of 4 characters. Services are made through helpers
 * that record them, so tearDown can destroy them along with the speech host. Because results
 * arrive asynchronously, each test waits with SpeechHost.until instead of asserting straight after
 * a call.
 */
package io.legado.app.service

import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import app.ui.book.read.ReadMenuController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wellelor.speech.tts.SpeechHost
import com.wellelor.speech.tts.TextToSpeechService
import io.legado.app.R
import model.TextChapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import prefs.putPrefInt
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class YuetingReadAloudTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var speech: TextToSpeechService
    private val services = ArrayList<YuetingReadAloudService>()
    /**
     * Total bytes written to AudioTracks across the whole test. The listener adds to it and the
     * assertions read it.
     */
    private val played = AtomicInteger()
    private val audioListener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.addAndGet(data.size) }

    @Before
    fun setUp() {
        speech = SpeechHost.start()
        ShadowAudioTrack.addAudioDataListener(audioListener)
        chapter("第一段", "！！", "第三段落")
    }

    @After
    fun tearDown() {
        // Recorded services are destroyed before the speech host. The audio listener is registered
        // statically on ShadowAudioTrack, so it is removed to stop it counting audio in later
        // tests.
        services.forEach { it.onDestroy() }
        speech.onDestroy()
        ShadowAudioTrack.removeAudioDataListener(audioListener)
    }

    private fun chapter(vararg paragraphs: String) {
        // pages of 4 characters: one paragraph each
        ReadMenuController.curTextChapter = TextChapter(0, "章", paragraphs.toList(), 4)
        ReadMenuController.durPageIndex = 0
    }

    private fun connected(): YuetingReadAloudService {
        val service = Robolectric.buildService(YuetingReadAloudService::class.java).create().get()
        services += service
        // Returns only once started holds, so callers can speak at once without waiting for the
        // connection themselves.
        SpeechHost.until { service.started }
        return service
    }

    private fun play(service: YuetingReadAloudService) =
        service.onStartCommand(Intent(BaseReadAloudService.ACTION_PLAY), 0, 1)

    @Test
    fun readsTheChapterAfterTheSilentClipAndFinishes() {
        val clips = ArrayList<ShadowMediaPlayer>()
        // Every MediaPlayer gets a 300 ms clip with no preparation delay, so the silent clip plays
        // to completion on its own.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Collects the shadow of each created MediaPlayer, so the test can check that exactly one
        // was made and follow its state.
        ShadowMediaPlayer.setCreateListener { _, shadow -> clips += shadow }
        val starts = ArrayList<Int>()
        LiveEventBus.get<Int>("ttsStart").observeForever { starts.add(it) }
        val controller = Robolectric.buildService(YuetingReadAloudService::class.java,
            Intent(BaseReadAloudService.ACTION_PLAY)).create().startCommand(0, 1)
        val service = controller.get().also { services += it }
        // the engine connects after the start command: then it speaks
        SpeechHost.until { shadowOf(service).isStoppedBySelf }
        // The single player's data source is expected to be the raw silent_sound resource of this
        // package.
        assertEquals(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.silent_sound}"), clips.single().dataSource)
        // "！！" is never spoken; "第三段落" starts past page 1's start, so the page turns
        assertEquals(listOf(1, 8), starts)
        assertEquals(1, ReadMenuController.durPageIndex)
        assertEquals(12, service.readPos)
        // The 7 matches the characters of the two spoken paragraphs (3 + 4). "！！" adds no audio.
        assertEquals(7 * 80 * 16 * 2, played.get())
        // The silent clip's player is expected to end up released, in the END state.
        SpeechHost.until { clips.single().state == ShadowMediaPlayer.State.END }
    }

    @Test
    fun settingsChangesReachTheEngine() {
        chapter("一二三四")
        val service = connected()
        // the engine's own rate, pushed to the speech service: twice as fast, half the audio
        context.getSharedPreferences("SECOND_TTS_SETTING_setting", Context.MODE_PRIVATE).edit().putInt("rate", 20).commit()
        play(service)
        SpeechHost.until { shadowOf(service).isStoppedBySelf }
        // Four characters at rate 20 give the audio of two: 2 × 80 × 16 × 2, half the default
        // amount.
        assertEquals(2 * 80 * 16 * 2, played.get())

        // the reading speed, when not following the system: (15 + 5) / 10 as a percentage
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ttsFollowSys", false).commit()
        context.putPrefInt(15, "ttsSpeechRate")
        // ACTION_UP_SETTING pushes the new reading speed into the engine's utterance params
        // without speaking.
        service.onStartCommand(Intent(BaseReadAloudService.ACTION_UP_SETTING), 0, 2)
        assertEquals(200, service.ttsEngine!!.utteranceParams.getInt("rate"))
    }

    @Test
    fun aFailedSpeakRebuildsTheEngineWhichSpeaks() {
        val service = connected()
        // The first engine is kept so its identity can be compared after the failed speak.
        val first = service.ttsEngine!!
        // the connection is lost: speaking fails
        first.serviceConnection!!.disconnect()
        play(service)
        // The failed speak replaces the engine with a new object.
        assertNotSame(first, service.ttsEngine)
        SpeechHost.until { shadowOf(service).isStoppedBySelf }
        // The rebuilt engine then reads through the chapter, leaving nowSpeak at 3.
        assertEquals(3, service.nowSpeak)
    }
}
