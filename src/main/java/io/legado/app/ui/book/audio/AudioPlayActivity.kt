package io.legado.app.ui.book.audio

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import model.AudioPlayState

/** The audio book player: shows the book and the chapter being played. */
class AudioPlayActivity : AppCompatActivity() {

    private lateinit var chapterView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chapterView = TextView(this)
        setContentView(chapterView)
        upChapter()
    }

    /** Shows the book's current chapter. */
    fun upChapter() {
        val book = AudioPlayState.book
        chapterView.text = book?.let { "${it.name} ${it.durChapterIndex + 1}" }.orEmpty()
    }
}
