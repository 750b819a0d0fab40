package model

import io.legado.app.ui.book.audio.AudioPlayActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Skips the audio book to chapter [index] from its start, saves that progress and shows it on
 * [activity]. The continuation argument of the shrunk build's form is not used.
 */
class AudioSkipToBlock(
    private val index: Int,
    private val activity: AudioPlayActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val book = AudioPlayState.book ?: return
        book.durChapterIndex = index
        book.durChapterPos = 0
        book.save()
        withContext(Dispatchers.Main) { activity.upChapter() }
    }
}
