/*
 * Robolectric tests for screens that ask another activity for a result: a picked night background,
 * a backup folder, a folder for saving an RSS image, and a chapter picked for an audio book. Each
 * test triggers the request and then answers it by hand, either with answer, which replies
 * RESULT_OK with a uri, or, for chapters, by running the pick screen and forwarding its real
 * result. Each test then checks that the result reached its target preference, file or database
 * row. The default shared preferences and the app database are shared, so values written by one
 * step are read by the next. A last test checks that the update dialog renders its log as
 * markdown.
 */
package androidx.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.ElnoVanRule
import io.legado.app.ui.about.UpdateDialog
import io.legado.app.ui.book.audio.AudioPlayActivity
import io.legado.app.ui.book.audio.ChapterPickActivity
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.rss.read.ReadRssActivity
import io.legado.app.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Each host registers its callback holder, and a result reaches the holder's target. */
@RunWith(RobolectricTestRunner::class)
class CallbackHostsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs the tasks queued on the main looper, so posted callbacks, fragment transactions and
     * result deliveries finish before the test asserts anything.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers the activity's last request for a result with [uri]. */
    private fun answer(activity: Activity, uri: Uri) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The result is sent under the same intent as the pending request, so the host can route
        // it to the callback that is waiting for it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /**
     * The configTag extra picks which settings screen ConfigActivity shows, such as THEME or
     * BACKUP. setup() moves the activity through create, start and resume, and the idle afterwards
     * lets the fragment attach before the test reads supportFragmentManager.fragments.
     */
    private fun config(tag: String): FragmentActivity = Robolectric.buildActivity(
        ConfigActivity::class.java, Intent(app, ConfigActivity::class.java).putExtra("configTag", tag)
    ).setup().get().also { idle() }

    @Test
    fun themeSavesPickedBackgroundAndAppliesTheme() {
        // Screens left open by other tests would be recreated by a new night mode: forget them.
        forgetOpenScreens()
        // With the night theme on, the pick below must be stored under backgroundImageNight, and
        // applying the theme must leave the default night mode at MODE_NIGHT_YES.
        prefs.edit().putBoolean("isNightTheme", true).commit()
        val activity = config(ConfigActivity.THEME)
        // single() fails if the screen holds no fragment or more than one, which keeps the cast
        // pointed at the one theme fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as ThemeConfigFragment
        var changed = false
        // observeForever needs no lifecycle owner, so the flag is set whenever the theme-changed
        // event is posted, whether or not the screen is resumed.
        LiveEventBus.get<String>(ThemeConfigFragment.EVENT_THEME_CHANGED).observeForever { changed = true }
        val picked = File(app.cacheDir, "day.png").apply { writeText("png") }
        fragment.onPreferenceTreeClick(fragment.findPreference<Preference>("backgroundImageNight")!!)
        answer(activity, Uri.fromFile(picked))
        // The stored path must yield the text "png" that was written to the picked file, and the
        // same path must appear as the preference summary.
        val saved = prefs.getString("backgroundImageNight", null)!!
        assertEquals("png", File(saved).readText())
        assertEquals(saved, fragment.findPreference<Preference>("backgroundImageNight")!!.summary)
        assertTrue(changed)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Clearing the tracked screens and restoring MODE_NIGHT_FOLLOW_SYSTEM keeps later tests
        // from starting in night mode or having their activities recreated.
        forgetOpenScreens()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun forgetOpenScreens() {
        // Reflection reaches AppCompat's private static collection of live delegates so the test
        // can empty it. A default night mode change is applied to every activity tracked there.
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (field.get(null) as MutableCollection<*>).clear()
    }

    @Test
    fun backupFolderPickSavesTheLocalBookPath() {
        val activity = config(ConfigActivity.BACKUP)
        (activity.supportFragmentManager.fragments.single().view as Button).performClick()
        answer(activity, Uri.fromFile(File("/books")))
        assertEquals("/books", prefs.getString("localBookPath", null))
    }

    @Test
    fun rssImageIsSavedToThePickedFolder() {
        val activity = Robolectric.buildActivity(ReadRssActivity::class.java).setup().get()
        val image = File(app.cacheDir, "a.jpg").apply { writeText("jpg") }
        val folder = File(app.filesDir, "pics").apply { mkdirs() }
        // Asking to save an image starts a folder pick, and the answer that follows names the
        // folder the image is copied into.
        activity.saveImage(image.path)
        answer(activity, Uri.fromFile(folder))
        // The copy finishes off the main thread, so the loop idles the main looper every 10 ms and
        // waits up to 5 seconds for the first toast. The read that follows still runs if no toast
        // ever shows.
        val end = System.currentTimeMillis() + 5000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertEquals("jpg", File(folder, "a.jpg").readText())
    }

    @Test
    fun audioChapterPickIsSavedAndShown() {
        // The rule treats a line as a chapter title when it starts with 第 and ends with 章. In the
        // file below, 第一章, 第二章 and 第三章 match and the body lines 甲, 乙 and 丙 do not, which gives
        // three chapters.
        appDb.elnoVanRuleDao.insert(ElnoVanRule(name = "章", rule = "^第.+章"))
        val file = File(app.filesDir, "audio.txt").apply { writeText("第一章\n甲\n第二章\n乙\n第三章\n丙") }
        val url = Uri.fromFile(file).toString()
        Book(bookUrl = url, name = "书").save()
        val activity = Robolectric.buildActivity(
            AudioPlayActivity::class.java, Intent(app, AudioPlayActivity::class.java).putExtra("bookUrl", url)
        ).setup().get()
        // The player's first content child shows the book name and the current chapter numbered
        // from one, so index 0 is shown as "书 1".
        val chapter = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals("书 1", chapter.text.toString())

        /** Taps the chapter line, then [choose] on the pick; its result goes back to the player. */
        fun pick(choose: (ChapterPickActivity, ListView) -> Unit) {
            chapter.performClick()
            val request = shadowOf(activity).nextStartedActivityForResult
            val pick = Robolectric.buildActivity(ChapterPickActivity::class.java, request.intent).setup().get()
            val list = pick.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
            // The chapter list loads in the background, so the pick waits until the adapter holds
            // the three chapters before choosing.
            waitUntil { list.adapter?.count == 3 }
            choose(pick, list)
            // The pick screen's own result code and intent are handed back to the player, just as
            // the system would deliver them.
            shadowOf(activity).receiveResult(request.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        }
        // Leaving the pick with back gives no chapter, so the stored index stays at 0.
        pick { screen, _ -> screen.onBackPressedDispatcher.onBackPressed() }
        idle()
        assertEquals(0, appDb.bookDao.getBook(url)!!.durChapterIndex)
        // Choosing position 2 stores index 2, which the line then shows as "书 3".
        pick { _, list -> list.performItemClick(null, 2, 2) }
        waitUntil { chapter.text.toString() == "书 3" }
        assertEquals(2, appDb.bookDao.getBook(url)!!.durChapterIndex)
    }

    @Test
    fun updateDialogShowsTheLogAsMarkdown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UpdateDialog.show(activity.supportFragmentManager, "# 新版\n~~旧的~~ 修复")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("updateDialog") as UpdateDialog
        val text = dialog.binding.textView.text as Spanned
        // The "#" heading and "~~" markers are gone from the rendered text, and the struck-through
        // words carry exactly one StrikethroughSpan.
        assertEquals("新版\n\n旧的 修复", text.toString().trim())
        assertEquals(1, text.getSpans(0, text.length, StrikethroughSpan::class.java).size)
    }
}
