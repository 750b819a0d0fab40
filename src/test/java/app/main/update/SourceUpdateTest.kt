/*
 * Robolectric tests of the book source update flow against a local SourceServer that publishes a
 * version, a log and a JSON list of sources. Opening HomeActivity starts an update check, and
 * UpdateCheckCallback.onResponse can be fed a response body directly to run the same decision
 * again. If no local sources exist, the new ones are imported at once. Otherwise a dialog offers
 * update, overwrite or ignore, and the chosen version is stored as local_source_version in
 * LocalSetting. A last test covers how TOC rule serial numbers are renumbered.
 */
package app.main.update

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import app.battery.HttpCallbacks
import app.elnovan.resetTocRuleSerials
import app.elnovan.updateTocRules
import app.help.BookSourceManager
import io.legado.app.bean.UpdateInfoBean
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.ElnoVanRule
import io.legado.app.ui.book.waitFor
import io.legado.app.ui.main.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.SourceServer

@RunWith(RobolectricTestRunner::class)
class SourceUpdateTest {

    /**
     * A new server is started before each test and stopped after it, so no published version
     * carries over between tests.
     */
    private lateinit var server: SourceServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val local get() = app.getSharedPreferences("LocalSetting", Context.MODE_PRIVATE)
    private val version get() = local.getString("local_source_version", null)
    private fun names() = appDb.bookSourceDao.all.map { it.bookSourceName }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Reads the message of a given dialog, or of the newest dialog when none is given.
     */
    private fun message(d: Dialog = dialog()) = shadowOf(d as AlertDialog).message.toString()

    @Before
    fun start() {
        server = SourceServer.start()
    }

    @After
    fun stop() = server.stop()

    private fun publish(version: String, name: String = "新") =
        server.publish(version, "日志$version", """[{"bookSourceUrl":"http://$name.example","bookSourceName":"$name"}]""")

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun newVersionWithoutLocalSourcesImportsAtOnce() {
        publish("2")
        val home = home()
        // Creating the home screen is enough to start the check, so the test only waits for the
        // version to be stored.
        waitFor { version == "2" }
        assertEquals(listOf("新"), names())
        assertEquals("日志2", message())
        // Both busy flags must be cleared once the import is done.
        assertFalse(home.checkingUpdate || home.downloadingSource)
    }

    @Test
    fun newVersionWithLocalSourcesOffersUpdateOverwriteAndIgnore() {
        BookSourceManager.saveSources(BookSource("http://old.example", "旧"))
        app.getSharedPreferences("SourcePrefs", Context.MODE_PRIVATE).edit().putString("http://old.example", "v").commit()
        publish("2")
        val home = home()
        waitFor { message() == "检测到云阅书源有更新，是否更新？" }
        // On this dialog the negative button is the update choice, which merges the new source
        // with the old one.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { version == "2" }
        assertEquals(listOf("新", "旧"), names())

        // same version: nothing offered
        val body = HttpCallbacks.loadString(HomeActivity.UPDATE_URL)
        val last = dialog()
        // The version is already stored as "2", so the same body must not open a new dialog.
        UpdateCheckCallback(home).onResponse(body)
        assertSame(last, dialog())

        // overwrite asks again, then deletes the old sources and their prefs
        local.edit().putString("local_source_version", "1").commit()
        UpdateCheckCallback(home).onResponse(body)
        // The neutral button chooses overwrite, which asks for confirmation before deleting
        // anything.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitFor { message() == "覆盖更新会删除本地全部书源,是否继续？" }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { version == "2" }
        assertEquals(listOf("新"), names())
        // Overwrite also deletes each old source's entry in SourcePrefs, which is keyed by the
        // source url.
        assertFalse(app.getSharedPreferences("SourcePrefs", Context.MODE_PRIVATE).contains("http://old.example"))

        // ignore stores the version only
        publish("3", "更新")
        UpdateCheckCallback(home).onResponse(HttpCallbacks.loadString(HomeActivity.UPDATE_URL))
        // Positive on the offer means ignore: the version is stored but the sources stay
        // unchanged.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { version == "3" }
        assertEquals(listOf("新"), names())
    }

    @Test
    fun badDataDoesNothingAndAFailedImportToasts() {
        BookSourceManager.saveSources(BookSource("http://old.example", "旧"))
        val home = home()
        waitFor { !home.checkingUpdate }
        val last = dialog()
        // A null body, a body that is not JSON, status 0 and data that is not a list must each end
        // the check without opening a dialog.
        for (body in listOf(null, "not json", """{"status":0}""", """{"status":1,"data":"x"}""")) {
            UpdateCheckCallback(home).onResponse(body)
        }
        assertSame(last, dialog())

        // A failed download must toast "更新书源失败", clear downloadingSource, leave the sources
        // untouched and store no version.
        HomeActivity.startBookSourceUpdate(home, UpdateInfoBean("9", "http://backup.example/api/GetBookSources?version=9"), true)
        waitFor { ShadowToast.getTextOfLatestToast() == "更新书源失败" }
        assertFalse(home.downloadingSource)
        assertEquals(listOf("旧"), names())
        assertEquals(null, version)
    }

    @Test
    fun tocRulesAreNumberedOneToN() = runBlocking {
        appDb.elnoVanRuleDao.insert(ElnoVanRule(name = "a", serialNumber = 5), ElnoVanRule(name = "b", serialNumber = 9), ElnoVanRule(name = "c", serialNumber = 7))
        // Renumbering follows the old serial order: a (5), c (7) and b (9) become 1, 2 and 3.
        resetTocRuleSerials()
        val rules = appDb.elnoVanRuleDao.getAll()
        assertEquals(listOf("a" to 1, "c" to 2, "b" to 3), rules.map { it.name to it.serialNumber })
        // Moving a to 4 puts it after c (2) and b (3), so the list read back, in serial order, is
        // c, b, a.
        updateTocRules(rules[0].copy(serialNumber = 4))
        assertEquals(listOf("c", "b", "a"), appDb.elnoVanRuleDao.getAll().map { it.name })
    }
}
