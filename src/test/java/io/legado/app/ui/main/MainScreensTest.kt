/*
 * Robolectric tests for the main navigation: the home buttons start the bookshelf and mine
 * activities, the bookshelf fragment lists books from the database, and the mine hub opens sleep
 * and speech settings and switches the read-aloud service. Started screens are checked through the
 * intent the shadow records, not by running them.
 */
package io.legado.app.ui.main

import android.os.Looper
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.wellelor.book.R
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.read.SleepModelSettingActivity
import io.legado.app.ui.main.bookshelf.BookshelfActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.main.my.MineActivity
import io.legado.app.ui.main.my.MyFragment
import io.legado.app.service.YuetingReadAloudService
import androidx.preference.ListPreference
import tts.TtsPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    @Test
    fun homeEntriesOpenBookshelfAndMine() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btn_bookshelf)!!.performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the latest
        // click.
        assertEquals(BookshelfActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.btn_mine)!!.performClick()
        assertEquals(MineActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun bookshelfListsTheDatabaseBooks() {
        // Two books with different chapter times, saved older first.
        Book(bookUrl = "a", name = "旧书", durChapterTime = 1).save()
        Book(bookUrl = "b", name = "新书", durChapterTime = 2).save()
        val activity = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        // Idle the looper so posted loading work completes before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as BookshelfFragment1
        val adapter = (fragment.view as RecyclerView).adapter as BookshelfFragment1.BooksAdapter
        // Higher durChapterTime comes first, so the book saved last is listed first.
        assertEquals(listOf("新书", "旧书"), adapter.getItems().map { it.name })
    }

    @Test
    fun mineShowsTheHub() {
        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val hub = activity.supportFragmentManager.fragments.single() as MyFragment
        // Calls the click handler directly with the preference found by key.
        hub.onPreferenceTreeClick((hub as PreferenceFragmentCompat).findPreference("sleepSetting")!!)
        assertEquals(SleepModelSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Each speech entry starts an activity carrying its own key as the configTag extra.
        for (tag in listOf("vivoTts", "ziranTts", "neizhiTts", "newXFAiTts", "indexTts")) {
            hub.onPreferenceTreeClick(hub.findPreference(tag)!!)
            assertEquals(tag, shadowOf(activity).nextStartedActivity.getStringExtra("configTag"))
        }
        // Changing the engine list updates TtsPlayer.serviceClass at once.
        hub.findPreference<ListPreference>("pref_key_tts_engine")!!.value = "yueting"
        assertEquals(YuetingReadAloudService::class.java, TtsPlayer.serviceClass)
    }
}
