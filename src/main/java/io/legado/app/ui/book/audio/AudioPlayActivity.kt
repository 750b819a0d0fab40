package io.legado.app.ui.book.audio

import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.utils.futures.a
import io.legado.app.data.appDb
import model.AudioPlayState

/**
 * The audio book player: shows the book "bookUrl" and the chapter being played; a tap on the
 * chapter picks another one to skip to.
 */
class AudioPlayActivity : AppCompatActivity() {

    private lateinit var chapterView: TextView

    @Suppress("UNCHECKED_CAST")
    private val chapterPick = registerForActivityResult(
        ChapterPickActivity.Contract(), a(this) as ActivityResultCallback<Pair<Int, Int>?>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AudioPlayState.book = intent.getStringExtra("bookUrl")?.let { appDb.bookDao.getBook(it) }
        chapterView = TextView(this)
        chapterView.setOnClickListener { AudioPlayState.book?.let { chapterPick.launch(it.bookUrl) } }
        setContentView(chapterView)
        upChapter()
    }

    /** Shows the book's current chapter. */
    fun upChapter() {
        val book = AudioPlayState.book
        chapterView.text = book?.let { "${it.name} ${it.durChapterIndex + 1}" }.orEmpty()
    }
}
