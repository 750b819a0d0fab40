package io.legado.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.battery.StringLoadThread
import app.main.update.FetchSourceUpdateCoroutine
import app.main.update.ImportSourcesCoroutine
import app.main.update.UpdateCheckCallback
import app.main.update.UpdateFailedCoroutine
import com.wellelor.book.R
import io.legado.app.bean.UpdateInfoBean
import io.legado.app.ui.association.ImportBookSourceViewModel
import io.legado.app.ui.main.bookshelf.BookshelfActivity
import io.legado.app.ui.main.explore.ExploreActivity
import io.legado.app.ui.main.my.MineActivity
import kotlinx.coroutines.launch
import verify.LicenceVerifier

/**
 * The launcher: checks the licence first, then offers the bookshelf, Mine and Explore, and asks
 * the update server whether the book sources have a new version.
 */
class HomeActivity : AppCompatActivity() {

    /** True while the update check waits for its answer. */
    var checkingUpdate = false

    /** True while an update of the book sources is fetched and saved. */
    var downloadingSource = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LicenceVerifier(this).verify()
        setContentView(R.layout.activity_home)
        entry(R.id.btn_bookshelf, BookshelfActivity::class.java)
        entry(R.id.btn_mine, MineActivity::class.java)
        entry(R.id.btn_explore, ExploreActivity::class.java)
        checkingUpdate = true
        StringLoadThread(UPDATE_URL, UpdateCheckCallback(this)).start()
    }

    private fun entry(id: Int, screen: Class<*>) {
        findViewById<View>(id)!!.setOnClickListener { startActivity(Intent(this, screen)) }
    }

    companion object {
        /** The update record of the book sources, on the backup server's host. */
        const val UPDATE_URL = "http://backup.example/api/GetBookSourceUpdate"

        /**
         * Fetches the source list of updateInfoBean, then saves it (all local sources deleted first
         * when isDelOldData), or toasts the failure.
         */
        fun startBookSourceUpdate(activity: HomeActivity, updateInfoBean: UpdateInfoBean, isDelOldData: Boolean) {
            val model = ViewModelProvider(activity)[ImportBookSourceViewModel::class.java]
            activity.lifecycleScope.launch {
                try {
                    with(FetchSourceUpdateCoroutine(model, updateInfoBean)) { run() }
                } catch (e: Exception) {
                    with(UpdateFailedCoroutine(activity)) { run(e) }
                    return@launch
                }
                with(ImportSourcesCoroutine(activity, isDelOldData, model, updateInfoBean)) { run(Unit) }
            }
        }
    }
}
