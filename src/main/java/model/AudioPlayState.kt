package model

import io.legado.app.data.entities.Book

/** What the audio player plays. */
object AudioPlayState {
    @Volatile
    var book: Book? = null
}
