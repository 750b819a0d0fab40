/*
 * Robolectric tests for common helpers under the speech package. They cover the shared thread
 * pools, query sorting on URLs, and reading lines and bytes from real files in a temporary folder.
 * The pool test also submits more tasks than there are processors, all blocked on one latch. It
 * then releases them together and collects the results in submit order.
 */
package com.vivo.speechsdk.common

import com.vivo.speechsdk.common.thread.SingleThreadPool
import com.vivo.speechsdk.common.thread.SpeechThreadPool
import com.vivo.speechsdk.common.utils.FileUtils
import com.vivo.speechsdk.common.utils.StringUtils
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechCommonTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun poolsRunTasksOnTheirThreads() {
        for (pool in listOf(SpeechThreadPool.getInstance(), SingleThreadPool.getInstance())) {
            // The thread name becomes the assertion message, so a failure shows which name was
            // seen.
            val name = pool.submit(Callable { Thread.currentThread().name }).get(5, TimeUnit.SECONDS)
            assertTrue(name, name.startsWith("SDK Thread pool No."))
        }
        // More tasks at once than the pool has threads: the extra ones wait and still run.
        val gate = CountDownLatch(1)
        // The count depends on the machine. It is always two more than the processor count.
        val count = Runtime.getRuntime().availableProcessors() + 2
        // Every task blocks on the gate until countDown, so all of them are pending at once.
        val futures = (0 until count).map { i -> SpeechThreadPool.getInstance().submit(Callable { gate.await(); i }) }
        gate.countDown()
        assertEquals((0 until count).toList(), futures.map { it.get(5, TimeUnit.SECONDS) })
    }

    @Test
    fun stringAndFileUtilsOnRealFiles() {
        // Parameters come out in case-insensitive order (a, B, c), and the percent escapes in c's
        // value are decoded.
        assertEquals("http://h/p?a=1&B=2&c=(x)", StringUtils.asciiSort("http://h/p?c=%28x%29&B=2&a=1"))
        // A URL without a query comes back unchanged.
        assertEquals("http://h/p", StringUtils.asciiSort("http://h/p"))
        val lines = folder.newFile("lines.txt").apply { writeText("一\n\ntwo\n") }
        assertEquals(listOf("一", "two"), StringUtils.readAllLines(lines))
        val missing = File(folder.root, "missing")
        // A missing file reads as an empty list rather than throwing.
        assertEquals(emptyList<String>(), StringUtils.readAllLines(missing))
        val buffer = ByteArray(4)
        // 一 takes 3 bytes in UTF-8, and the two newlines that follow end at byte 4, so offset 5
        // starts at "two". Two bytes are read into the buffer's start.
        assertEquals(2, FileUtils.readFile(lines, buffer, 2, 5))
        assertEquals("tw", String(buffer, 0, 2))
        // A missing file yields 0 bytes read.
        assertEquals(0, FileUtils.readFile(missing, buffer, 2, 0))
        assertEquals("一\n\ntwo\n", FileUtils.readFile(lines))
        assertTrue(FileUtils.changeFolderPermission(lines))
        assertFalse(FileUtils.changeFolderPermission(lines))
    }
}
