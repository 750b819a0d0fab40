/*
 * Robolectric tests of cloud backup and restore against a local BackupServer, plus unzipping a
 * backup file. setUp points the https proxy properties at the server, so the app's https requests
 * go to it, and grants the storage permissions. tearDown closes the server and removes the
 * properties. signIn writes a userInfo record into the default preferences; while none is stored,
 * backup and restore fail. waitFor and click poll the main looper until a result or a toast
 * arrives, giving up after 10 seconds.
 */
package app.backup

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.main.my.MineActivity
import io.legado.app.ui.main.my.MyFragment
import java.io.File
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackupServer

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackupServer()

    @Before
    fun setUp() {
        System.setProperty("https.proxyHost", "127.0.0.1")
        // The port is taken from the running server, so the proxy always points at this test's own
        // instance.
        System.setProperty("https.proxyPort", server.port.toString())
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    /**
     * userInfo is a JSON object with userId and passwd. The server links u1 to the first password
     * it sees, so a later different password is refused.
     */
    private fun signIn(passwd: String) = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("userInfo", """{"userId":"u1","passwd":"$passwd"}""").commit()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException("timed out") once 10 seconds have passed without
            // the condition becoming true.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun click(hub: MyFragment, key: String): String {
        // Resetting the toasts first means the wait below ends on the toast caused by this click,
        // not on one left over from an earlier click.
        ShadowToast.reset()
        hub.onPreferenceTreeClick(hub.findPreference(key)!!)
        waitFor { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun backupThenRestoreFromMineBringsTheShelfBack() {
        Book(bookUrl = "a", name = "书").save()
        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val hub = activity.supportFragmentManager.fragments.single() as MyFragment
        assertEquals("恢复失败", click(hub, "restoreCloud")) // no user: nothing restored
        signIn("p")
        assertEquals("备份成功", click(hub, "backupCloud"))
        // The book is renamed after the backup, so only a restore from the cloud can bring back
        // the name "书".
        Book(bookUrl = "a", name = "改过").save()
        assertEquals("恢复成功", click(hub, "restoreCloud"))
        assertEquals("书", appDb.bookDao.getBook("a")!!.name)
    }

    @Test
    fun backupFailsWithoutUserPermissionOrGoodAnswer() {
        // The listener may be called from threads other than the test thread, which reads
        // results.size in a loop, so the list is synchronized.
        val results = Collections.synchronizedList(mutableListOf<String>())
        val listener = object : BackupManager.BackupListener {
            override fun onSuccess() { results += "ok" }
            override fun onFailure() { results += "fail" }
        }
        val manager = BackupManager(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Each backup waits until its own result has been added before the next step changes the
        // user or the permissions, so the results stay in call order.
        fun backup(expected: Int) { manager.backupToCloud(listener); waitFor { results.size == expected } }
        backup(1) // no user
        signIn("p")
        backup(2)
        signIn("wrong") // the server refuses another password for u1
        backup(3)
        // With write permission denied, a backup fails even though the user and the password are
        // accepted.
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE)
        backup(4)
        assertEquals(listOf("fail", "ok", "fail", "fail"), results)
    }

    @Test
    fun unzipSkipsEntriesOutsideTheFolder() {
        val manager = BackupManager(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val zip = File(app.cacheDir, "b.zip")
        ZipOutputStream(zip.outputStream()).use {
            // An entry named "../escaped.txt" would land beside the temporary folder if its name
            // were joined to it as is, so the check below looks for it in the parent folder.
            it.putNextEntry(ZipEntry("../escaped.txt"))
            it.write(1)
            it.putNextEntry(ZipEntry("bookshelf.json"))
            it.write("""[{"bookUrl":"z","name":"解"}]""".toByteArray())
        }
        var restored = false
        manager.unzipBackup(zip, object : BackupManager.RestoreListener {
            override fun onSuccess() {}
            override fun onFailure() { restored = true }
        })
        waitFor { restored }
        // bookshelf.json still restores its book even though the other entry is skipped.
        assertFalse(File(File(manager.tempDir).parentFile, "escaped.txt").exists())
        assertEquals("解", appDb.bookDao.getBook("z")!!.name)
    }
}
