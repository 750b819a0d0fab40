/*
 * Coroutine tests for OrderedTaskGroup, OrderedEmitter and Coroutine. A group holds suspend tasks
 * and a worker count, and OrderedEmitter runs them and hands each result to its callback with the
 * task index. Coroutine.async wraps a block with start, success, error and finally callbacks and a
 * timeout. The tests check ordering under uneven delays, progress on a single thread, and the
 * callback sequence for a value, an exception and a timeout.
 */
package app.tasks

import java.util.Collections
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric, as kotlinx-coroutines-android touches android classes.
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    @Test
    fun orderedEmitterEmitsInIndexOrderWithMoreTasksThanWorkers() = runBlocking(Dispatchers.Default) {
        val group = OrderedTaskGroup<Int>(2)
        // Delays shrink with the index (task 0 waits 100 ms, task 4 waits 20 ms), so tasks finish
        // in roughly reverse order. The callback must still see them in index order.
        repeat(5) { i -> group.tasks.add { delay((5 - i) * 20L); i * i } }
        val out = mutableListOf<Pair<Int, Int>>()
        with(OrderedEmitter(group) { i, r -> out += i to r }) { run() }
        assertEquals((0..4).map { it to it * it }, out)
    }

    @Test
    fun orderedEmitterWaitsOnOneThread() = runBlocking {
        val group = OrderedTaskGroup<Int>(2)
        repeat(3) { i -> group.tasks.add { delay(20); i } }
        val out = mutableListOf<Int>()
        val oneThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // All tasks and the emitter share one thread, so the emitter can only make progress if its
        // waiting suspends instead of blocking that thread.
        val job = launch(oneThread) { with(OrderedEmitter(group) { i, _ -> out += i }) { run() } }
        // The timeout keeps a hang from stalling the run. After cancel the list comes out shorter,
        // and the assertion reports the failure.
        withTimeoutOrNull(10_000) { job.join() } ?: job.cancel()
        // Closing the executor-backed dispatcher shuts its thread down.
        oneThread.close()
        assertEquals(listOf(0, 1, 2), out)
    }

    @Test
    fun timeoutTaskRunsStartBlockSuccessOrErrorAndFinally() = runBlocking {
        val log = Collections.synchronizedList(mutableListOf<String>())
        fun task(timeout: Long, block: suspend CoroutineScope.() -> Int) =
            Coroutine.async(this, Dispatchers.Default, block).apply {
                timeoutMillis = timeout
                start = Coroutine.VoidCallback(null) { log += "start" }
                onSuccess { log += "ok $it" }
                onError { log += it::class.simpleName!! }
                onFinally { log += "finally" }
            }
        // Three runs cover each path: a value, a thrown error, and a 2 s delay under a 20 ms
        // timeout. Each run is bracketed by start and finally.
        task(1000) { 7 }.job.join()
        task(1000) { error("x") }.job.join()
        task(20) { delay(2000); 1 }.job.join()
        assertEquals(
            listOf("start", "ok 7", "finally", "start", "IllegalStateException", "finally",
                "start", "TimeoutCancellationException", "finally"), log
        )
    }
}
