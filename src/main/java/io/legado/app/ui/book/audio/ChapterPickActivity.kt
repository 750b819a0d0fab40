/*
 * A chapter picker started only through its Contract. The book url goes in as an extra, the
 * chapters are read off the main thread and listed by title, and a tap hands back the row
 * position. That position is the chapter index because the titles are listed in chapter order.
 */
package io.legado.app.ui.book.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookViewModel
import kotlinx.coroutines.launch

/** Lists the chapter titles of the book "bookUrl" and returns the tapped chapter's index. */
class ChapterPickActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        // An unknown or missing book ends the activity at once with no result, which parseResult
        // turns into null.
        val book = intent.getStringExtra("bookUrl")?.let { appDb.bookDao.getBook(it) } ?: return finish()
        // The list stays empty until readChapters returns; a file that can't be read gives an
        // empty list, so there is no row to tap.
        lifecycleScope.launch {
            val chapters = ReadBookViewModel.readChapters(application, book)
            list.adapter = ArrayAdapter(this@ChapterPickActivity, android.R.layout.simple_list_item_1, chapters.map { it.first })
        }
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("index", position))
            finish()
        }
    }

    /** Picks a chapter of a book url: (chapter index, position 0), or null when left with back. */
    class Contract : ActivityResultContract<String, Pair<Int, Int>?>() {

        override fun createIntent(context: Context, input: String) =
            Intent(context, ChapterPickActivity::class.java).putExtra("bookUrl", input)

        /**
         * A result other than RESULT_OK, or no intent, gives null, and the second value is always
         * 0. For example, tapping the third row returns (2, 0).
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            intent?.takeIf { resultCode == RESULT_OK }?.let { it.getIntExtra("index", 0) to 0 }
    }
}
