/*
 * Robolectric tests that drive TextToSpeechClient against the app's TextToSpeechService, bound
 * through SpeechHost. Some tests also call the service's binder directly with hand-written
 * parcels. Before each test, an audio listener is registered on the shadow AudioTrack, the service
 * is started, and the client is created with rate 10. The setup waits until the client's status
 * callback reports 0, then sets Events as the listener. After each test, the audio listener is
 * removed and the service is destroyed. Audio lengths are checked in bytes against the rate.
 */
package com.wellelor.speech.tts

import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import androidx.camera.view.a
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import settings.SettingsUpdater
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SpeechServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val events = Events()
    /**
     * Counts bytes written to any shadow AudioTrack while the listener is registered. The loud
     * count includes only non-zero bytes, so silence adds to played but not to loud.
     */
    private val played = AtomicInteger()
    private val loud = AtomicInteger()
    private val audioListener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ ->
        played.addAndGet(data.size)
        loud.addAndGet(data.count { it != 0.toByte() })
    }
    private lateinit var service: TextToSpeechService
    private lateinit var engine: TextToSpeechClient
    /**
     * Read through onBind on every use rather than stored.
     */
    private val binder get() = service.onBind(null)!!

    @Before
    fun connect() {
        ShadowAudioTrack.addAudioDataListener(audioListener)
        service = SpeechHost.start()
        // Starts non-zero, so the wait below ends only once the client reports 0 through its
        // callback.
        var status = 1
        engine = TextToSpeechClient(app, { status = it }, Bundle().apply { putInt("rate", 10) })
        SpeechHost.until { status == 0 }
        engine.setListener(events)
    }

    @After
    fun stop() {
        ShadowAudioTrack.removeAudioDataListener(audioListener)
        service.onDestroy()
    }

    /**
     * Writes the service's interface token, lets the caller append the arguments, then sends the
     * call and reads the int reply. readException rethrows any exception the service wrote in
     * place of a result. Both parcels are recycled only after the reply is read.
     */
    private fun transact(code: Int, write: Parcel.() -> Unit): Int {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken("com.wellelor.speech.tts.ITextToSpeechService")
        data.write()
        binder.transact(code, data, reply, 0)
        reply.readException()
        return reply.readInt().also { data.recycle(); reply.recycle() }
    }

    private fun isSpeaking() = transact(ITextToSpeechService.Stub.TRANSACTION_isSpeaking) {}

    private fun playAudio(uri: Uri) = transact(ITextToSpeechService.Stub.TRANSACTION_playAudio) {
        // Arguments in the order the stub reads them: caller binder, a 1 marking a non-null Uri
        // and the Uri, an int argument, a 1 marking a non-null Bundle and the Bundle, then the
        // utterance id.
        writeStrongBinder(engine.callerIdentity); writeInt(1); uri.writeToParcel(this, 0)
        writeInt(1); writeInt(1); Bundle().writeToParcel(this, 0); writeString("audio")
    }

    @Test
    fun speaksQueuedChunksInOrderThroughTheBoundService() {
        // Each utterance reports start and then next, and the second only starts after the first
        // has finished.
        assertEquals(0, engine.speak("a", "你好", 0))
        assertEquals(0, engine.speak("b", "世界", 1))
        events.await("start", "next", "start", "next")
        // 4 characters of 80 ms at 16 kHz, 16-bit
        assertEquals(4 * 80 * 16 * 2, played.get())
        // With both utterances finished, the service reports 0 from isSpeaking.
        assertEquals(0, isSpeaking())
    }

    private fun playSilence(caller: Binder, ms: Long) = transact(ITextToSpeechService.Stub.TRANSACTION_playSilence) {
        // Caller binder, duration in milliseconds, an int argument, then the utterance id.
        writeStrongBinder(caller); writeLong(ms); writeInt(1); writeString("silence")
    }

    @Test
    fun stopFlushesOnlyTheCallersItems() {
        // Queue order: a minute of silence from this client, its speech, then a minute of silence
        // from another binder. Only the first item has started when the await returns.
        playSilence(engine.callerIdentity as Binder, 60_000)
        engine.speak("b", "一二三", 1)
        playSilence(Binder(), 60_000)
        events.await("start")
        assertEquals(1, isSpeaking())
        // Each of this client's two items reports its own stop.
        assertEquals(0, engine.stop())
        events.await("start", "stop", "stop")
        // the other caller's item still plays
        assertEquals(1, isSpeaking())
    }

    @Test
    fun synthesizesToFileWithTheParamsSetLastAndPlaysIt() {
        val file = File(app.cacheDir, "speech.wav")
        // Robolectric's Parcel cannot carry a file descriptor: the item is queued as the binder would queue it.
        val synthesize = {
            service.itemQueue.enqueueSpeechItem(1, service.SynthesisToFileSpeechItem(
                engine.callerIdentity, 0, 0, Bundle(), "file", "一二三四", FileOutputStream(file)))
        }
        // 44 bytes of WAV header are followed by four characters of audio at the engine rate. The
        // RIFF check below confirms the header.
        assertEquals(0, synthesize())
        events.await("start", "next")
        assertEquals(44L + 4 * 80 * 16 * 2, file.length())
        assertEquals("RIFF", String(file.readBytes(), 0, 4))

        // twice the engine rate: half the audio
        val update = SettingsUpdater(engine, Bundle().apply { putInt("rate", 20) })
        // The rate update runs through the live connection while startLock is held, and runAction
        // returns 0.
        assertEquals(0, synchronized(engine.startLock) { engine.serviceConnection!!.runAction(update, -1, true, true) })
        synthesize()
        events.await("start", "next", "start", "next")
        // At rate 20 the same four characters take half the audio bytes, the length of two
        // characters at rate 10.
        assertEquals(44L + 2 * 80 * 16 * 2, file.length())

        assertEquals(0, playAudio(Uri.fromFile(file)))
        events.await("start", "next", "start", "next", "start", "next")
        // Only the audio reaches the track, without the 44-byte header: 2 * 80 * 16 * 2 = 5120
        // bytes.
        assertEquals(2 * 80 * 16 * 2, played.get())

        // not a WAV file: an error, which the client hears as a stop
        File(app.cacheDir, "x.txt").writeText("text")
        playAudio(Uri.fromFile(File(app.cacheDir, "x.txt")))
        events.await("start", "next", "start", "next", "start", "next", "stop")
    }

    @Test
    fun silenceWaitsItsTime() {
        val start = SystemClock.uptimeMillis()
        val ends = mutableListOf<Long>()
        // A separate listener records the uptime at which each item finishes, in place of events.
        engine.setListener(object : app.helper.ReadAloudCallback() {
            override fun onStart() {}
            override fun onNext() { ends += SystemClock.uptimeMillis() }
            override fun onStop() {}
        })
        assertEquals(0, playSilence(engine.callerIdentity as Binder, 300))
        SpeechHost.until { ends.isNotEmpty() }
        // Uptime follows Robolectric's clock, which SpeechHost.until advances in 10 ms steps. So
        // ending no earlier than 300 ms shows the silence waited its full length.
        assertTrue(ends[0] - start >= 300)

        // the clip played before reading: 0.3 s of 8 kHz 16-bit silence
        playAudio(Uri.parse("android.resource://${app.packageName}/${io.legado.app.R.raw.silent_sound}"))
        // The second finished item is the clip.
        SpeechHost.until { ends.size == 2 }
        // 0.3 s at 8000 samples a second and 2 bytes a sample gives 4800 bytes, and none of them
        // is non-zero.
        assertEquals(4800, played.get())
        assertEquals(0, loud.get())
    }

    @Test
    fun shutdownUnbindsAndForgetsTheService() {
        // Kept before the call, because the client's field is null afterwards and the shadow's
        // unbind list is checked against this object.
        val connection = engine.serviceConnection
        engine.serviceConnection!!.runAction(a(engine, 4), null, false, false)
        assertNull(engine.serviceConnection)
        assertTrue(shadowOf(app).unboundServiceConnections.contains(connection))
        // With the connection gone, speak returns -1.
        assertEquals(-1, engine.speak("a", "你好", 1))
    }
}
