package com.wellelor.speech.tts

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.helper.ReadAloudCallback
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/** Robolectric starts no service on bindService: this hands the client the app's speech service. */
object SpeechHost {

    fun start(): TextToSpeechService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(TextToSpeechService::class.java).create().get()
        val intent = Intent(app, TextToSpeechService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, TextToSpeechService::class.java), service.onBind(intent))
        return service
    }

    /** Runs the main looper and the clock in steps until [done] or 20 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}

/** Records the progress an engine reports. */
class Events : ReadAloudCallback() {
    val list: MutableList<String> = Collections.synchronizedList(mutableListOf())
    override fun onStart() { list += "start" }
    override fun onNext() { list += "next" }
    override fun onStop() { list += "stop" }

    fun await(vararg expected: String) {
        SpeechHost.until { list.size >= expected.size }
        Thread.sleep(50)
        assertEquals(expected.toList(), list.toList())
    }
}
