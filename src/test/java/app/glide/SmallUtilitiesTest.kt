/*
 * Small Robolectric checks of utility pieces. ObjectKey must feed its value's text into a
 * disk-cache digest while EmptySignature adds nothing. ProxyFactory must forward calls to its
 * target, pass exceptions through unchanged and return null without a handler. Further checks
 * cover FileItem's default text, two ease-out interpolators, the load-complete lambdas and the
 * backup folder path.
 */
package app.glide

import animation.MultiAutoCompleteEaseOutInterpolator
import animation.TextEaseOutInterpolator
import app.battery.AppStoragePaths
import app.filemanager.FileItem
import app.glide.key.EmptySignature
import app.glide.key.ObjectKey
import app.ip.callback.LoadCompleteFalseLambda
import app.ip.callback.LoadCompleteTrueLambda
import app.proxy.ProxyFactory
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallUtilitiesTest {
    /**
     * A one-method interface gives the dynamic proxy something to implement.
     */
    interface Greeter {
        fun greet(name: String): String
    }

    @Test
    fun objectKeyDigestAndEquality() {
        val digest = MessageDigest.getInstance("SHA-256")
        ObjectKey(12).updateDiskCacheKey(digest)
        EmptySignature.INSTANCE.updateDigest(digest)
        // Because EmptySignature adds no bytes, the combined digest must equal the SHA-256 of the
        // text "12" alone.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("12".toByteArray()), digest.digest())
        assertEquals(ObjectKey("a"), ObjectKey("a"))
        assertNotEquals(ObjectKey("a"), ObjectKey("b"))
    }

    @Test
    fun proxyDelegatesAndNeedsAHandler() {
        val target = object : Greeter {
            override fun greet(name: String) = if (name.isEmpty()) throw IllegalStateException("empty") else "hi $name"
        }
        val proxy = ProxyFactory.newProxy(Greeter::class.java, ProxyFactory.DelegatingHandler(target))!!
        assertEquals("hi a", proxy.greet("a"))
        // The target's IllegalStateException must reach the caller with its own type and message,
        // not wrapped in a proxy exception.
        assertEquals("empty", assertThrows(IllegalStateException::class.java) { proxy.greet("") }.message)
        assertNull(ProxyFactory.newProxy(Greeter::class.java, null))
    }

    @Test
    fun smallPiecesDoWhatTheirBodiesSay() {
        assertTrue(FileItem().toString().startsWith("size=0\nicon=null\nname=null\nisDirectory=false\npath=/\n"))
        for (interpolator in listOf(MultiAutoCompleteEaseOutInterpolator(), TextEaseOutInterpolator())) {
            // Both interpolators must give the same value at halfway, 0.5 in and 0.96875 out.
            assertEquals(0.96875f, interpolator.getInterpolation(0.5f))
        }
        val loaded = mutableListOf<Boolean>()
        // Each lambda is called with the coroutine scope and must pass its fixed flag to the
        // callback, true for the first and false for the second.
        runBlocking { LoadCompleteTrueLambda { loaded += it }(this); LoadCompleteFalseLambda { loaded += it }(this) }
        assertEquals(listOf(true, false), loaded)
        assertTrue(AppStoragePaths.backupRestoreDir.endsWith("/示例应用/示例追书/备份与恢复"))
    }
}
