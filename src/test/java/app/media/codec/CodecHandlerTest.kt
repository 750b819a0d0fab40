/*
 * Robolectric tests for BufferEnqueuer and CodecHandler, using a shadow MediaCodec decoder that
 * copies each input buffer to output. Each test gets a started codec and a HandlerThread from
 * QueueingThreadSupplier. The enqueuer carries out queue calls on that thread, and
 * waitUntilQueueingComplete blocks until they have run. A failure there is kept and rethrown by
 * maybeThrowException. tearDown quits the thread and then releases the codec.
 */
package app.media.codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.video.VideoCodecRenderer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class CodecHandlerTest {
    private val thread = QueueingThreadSupplier(2).get() as HandlerThread
    private val codec: MediaCodec
    private val enqueuer: BufferEnqueuer

    init {
        // Each shadow buffer holds 64 bytes, and the callback copies input straight to output.
        // That lets the queued presentation time be read back on the output side.
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        codec = MediaCodec.createDecoderByType("audio/raw")
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0)
        codec.start()
        // The enqueuer is built last, since it needs the started codec and the thread from the
        // field initializer.
        enqueuer = BufferEnqueuer(codec, thread)
    }

    @After
    fun tearDown() {
        thread.quitSafely()
        codec.release()
    }

    @Test
    fun queuesOnItsThreadAndKeepsTheFailure() {
        assertEquals("ExoPlayer:MediaCodecQueueingThread:Video", thread.name)
        enqueuer.start()
        val index = codec.dequeueInputBuffer(0)
        enqueuer.queueInputBuffer(index, 0, 3, 42L, 0)
        enqueuer.waitUntilQueueingComplete()
        val info = MediaCodec.BufferInfo()
        var output: Int
        // The first dequeue may report a format change instead of a buffer, so the loop repeats
        // until a real output index arrives.
        do output = codec.dequeueOutputBuffer(info, 0) while (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
        assertEquals(42L, info.presentationTimeUs)
        // A buffer the codec never handed out fails on the codec thread; the next call throws it.
        enqueuer.queueInputBuffer(index + 7, 0, 1, 0L, 0)
        enqueuer.waitUntilQueueingComplete()
        assertThrows(IllegalStateException::class.java) { enqueuer.maybeThrowException() }
    }

    @Test
    fun secureQueueingWaitsForTheCryptoLock() {
        enqueuer.start()
        // The waiter can only return once the secure queue step has run, and that step is held up
        // while this test holds CRYPTO_LOCK.
        val waiter = Thread { enqueuer.waitUntilQueueingComplete() }
        synchronized(BufferEnqueuer.CRYPTO_LOCK) {
            enqueuer.queueSecureInputBuffer(codec.dequeueInputBuffer(0), 0, MediaCodec.CryptoInfo(), 1L, 0)
            waiter.start()
            waiter.join(300)
            // Still alive after 300 ms shows the queue step is waiting on the lock. Once the lock
            // is released, it finishes within the 5 s join below.
            assertTrue(waiter.isAlive)
        }
        waiter.join(5000)
        assertFalse(waiter.isAlive)
    }

    @Test
    fun firstUnknownMessageKeptAndFramesForwarded() {
        val handler = CodecHandler(enqueuer, Looper.getMainLooper())
        // Neither message code is handled. Only the first becomes the pending exception, with the
        // code as its message; the second does not replace it.
        handler.handleMessage(Message.obtain(null, 7))
        handler.handleMessage(Message.obtain(null, 8))
        assertEquals("7", enqueuer.pendingException.get().message)
        var frame = -1L
        // The presentation time (33) is passed to the frame callback, not the second time value
        // (99).
        FrameRenderedListener(AsyncCodecAdapter(codec), VideoCodecRenderer.FrameCallback { frame = it }).onFrameRendered(codec, 33L, 99L)
        assertEquals(33L, frame)
    }
}
