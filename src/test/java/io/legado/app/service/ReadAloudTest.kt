/*
 * Drives the read-aloud services under Robolectric against a chapter held in ReadMenuController.
 * TtsPlayer picks the service class from its preferences. VivoReadAloudService speaks the chunks
 * in order, posts each begin to the "ttsStart" bus and turns pages through the controller's
 * callback. On errors it retries and then pauses. Its timer counts down only while reading and is
 * reset when the service is destroyed. The chapter, page index and callback are static controller
 * state, so chapter() sets them again before each test.
 */
package io.legado.app.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ui.book.read.ReadMenuController
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.ui.book.read.config.ReadAloudDialog
import model.TextChapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import prefs.putPrefInt
import tts.TtsPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {

    private val context = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Counts refreshPage calls made through the controller's callback, which the page-turn test
     * expects to be exactly one.
     */
    private var refreshes = 0

    @Before
    fun chapter() {
        // pages of 4 characters: one paragraph each
        ReadMenuController.curTextChapter = TextChapter(0, "章", listOf("第一段", "！！", "第三段落"), 4)
        ReadMenuController.durPageIndex = 0
        ReadMenuController.callBack = object : ReadMenuController.CallBack {
            override fun showEmpty() {}
            override fun refreshPage() { refreshes++ }
        }
    }

    /**
     * Creates the Vivo service and delivers ACTION_PLAY once; callers idle the main looper
     * afterwards to let the reading run.
     */
    private fun play(): ServiceController<VivoReadAloudService> =
        Robolectric.buildService(VivoReadAloudService::class.java, Intent(BaseReadAloudService.ACTION_PLAY))
            .create().startCommand(0, 1)

    @Test
    fun ttsPlayerStartsTheChosenEngineAndStopsIt() {
        // The choice is written with commit, which is synchronous, so start reads the new engine
        // straight away.
        context.getSharedPreferences(TtsPlayer.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(TtsPlayer.KEY_ENGINE, TtsPlayer.ENGINE_VIVO).commit()
        TtsPlayer.start(context)
        // The launched service is taken from the shadow's started-service queue, which shows its
        // class and action.
        val started = shadowOf(context).nextStartedService
        assertEquals(VivoReadAloudService::class.java.name, started.component!!.className)
        assertEquals(BaseReadAloudService.ACTION_PLAY, started.action)
        // a new choice while reading: stop still reaches the engine that reads
        context.getSharedPreferences(TtsPlayer.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(TtsPlayer.KEY_ENGINE, TtsPlayer.ENGINE_YUETING).commit()
        TtsPlayer.stop()
        assertEquals(VivoReadAloudService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun vivoReadsTheChunksInOrderTurnsThePageAndSkipsSymbols() {
        val starts = ArrayList<Int>()
        // observeForever needs no lifecycle owner, so every begin posted during the test is
        // collected in order.
        LiveEventBus.get<Int>("ttsStart").observeForever { starts.add(it) }
        val controller = play()
        // A single idle runs the queued work through to the end of the chapter before the
        // assertions.
        main.idle()
        // "！！" is skipped without a begin; "第三段落" begins past page 1's start, so the page turns
        assertEquals(listOf(1, 8), starts)
        assertEquals(1, ReadMenuController.durPageIndex)
        assertEquals(1, refreshes)
        // 12 is three pages of 4 characters, which is where reading ends.
        assertEquals(12, controller.get().readPos)
        // After the last chunk, the service stops itself instead of being stopped from outside.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun vivoRetriesErrorsFiveTimesThenPausesAndResumeSpeaksAgain() {
        // The service is created without a start command, so the test can deliver the intent
        // itself and control when the looper runs.
        val service = Robolectric.buildService(VivoReadAloudService::class.java).create().get()
        // without the controller's idling: the first chunk goes to the engine and waits there
        service.onStartCommand(Intent(BaseReadAloudService.ACTION_PLAY), 0, 1)
        // errors before the chunk begins: five retries, the sixth pauses
        repeat(5) { service.onError(null) }
        // Each of the first five errors adds one to retryCount and leaves the service reading.
        assertEquals(5, service.retryCount)
        assertFalse(service.isPaused)
        service.onError(null)
        assertTrue(service.isPaused)
        // the notification now offers resume, sent to this service
        val resume = shadowOf(shadowOf(service).lastForegroundNotification.actions[0].actionIntent).savedIntent
        assertEquals(VivoReadAloudService::class.java.name, resume.component!!.className)
        assertEquals(BaseReadAloudService.ACTION_RESUME, resume.action)
        main.idle()
        // Idling while paused speaks nothing, so nowSpeak is still 0.
        assertEquals(0, service.nowSpeak)
        // Resuming resets retryCount to 0, and after idling nowSpeak is expected to reach 2.
        service.resumeReading()
        main.idle()
        assertEquals(0, service.retryCount)
        assertEquals(2, service.nowSpeak)
    }

    @Test
    fun theTimerCountsDownAndTheDialogShowsIt() {
        // A stored ttsTimer of 30 minutes is expected to show up in timerMinutes as soon as
        // playing starts.
        context.putPrefInt(30, "ttsTimer")
        val controller = play()
        assertEquals(30, BaseReadAloudService.timerMinutes)
        // ACTION_SET_TIMER with minute 45 replaces the 30. One idled minute later the value is 44,
        // so the countdown drops by one each minute.
        controller.withIntent(Intent(BaseReadAloudService.ACTION_SET_TIMER).putExtra("minute", 45)).startCommand(0, 2)
        main.idleFor(Duration.ofMinutes(1))
        assertEquals(44, BaseReadAloudService.timerMinutes)
        // pauseReading(true) halts the countdown.
        controller.get().pauseReading(true)
        main.idleFor(Duration.ofMinutes(1))
        assertEquals(44, BaseReadAloudService.timerMinutes) // no count while paused
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val dialog = ReadAloudDialog().also { it.show(activity.supportFragmentManager, "d") }
        main.idle()
        // The dialog's timer bar shows the live 44, not the stored 30.
        assertEquals(44, dialog.binding.timerProgress.progress)
        controller.destroy()
        // Destroying the service clears the shared timerMinutes back to 0.
        assertEquals(0, BaseReadAloudService.timerMinutes)
    }
}
