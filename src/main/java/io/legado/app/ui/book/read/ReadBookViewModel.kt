package io.legado.app.ui.book.read

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.battery.UriUtils
import app.ui.book.read.ReadMenuController
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.TextChapter

/**
 * Loads the reader's book from its file (bookUrl) and lays out its current chapter. Chapters
 * begin at the lines that the first enabled TOC rule finds in the text; without one the book is a
 * single chapter.
 */
class ReadBookViewModel(application: Application) : BaseViewModel(application) {

    /** The chapter to show; null when the book or its file can't be read. */
    val chapterLiveData = MutableLiveData<TextChapter?>()

    /** Each chapter's title and paragraphs. */
    var chapters: List<Pair<String, List<String>>> = emptyList()
        private set

    fun initData(bookUrl: String?) {
        val book = ReadMenuController.book?.takeIf { it.bookUrl == bookUrl }
            ?: bookUrl?.let { appDb.bookDao.getBook(it) }
        if (book == null) {
            chapterLiveData.value = null
        } else {
            reloadBook(book, null)
        }
    }

    /** Reads [book] anew from its file and shows its current chapter; [success] runs after. */
    fun reloadBook(book: Book, success: (() -> Unit)?) {
        ReadMenuController.book = book
        viewModelScope.launch {
            chapters = readChapters(getApplication(), book)
            if (chapters.isEmpty()) chapterLiveData.value = null else openChapter(book.durChapterIndex)
            success?.invoke()
        }
    }

    /** Shows chapter [index] of the book and keeps it as the book's reading progress. */
    fun openChapter(index: Int) {
        val book = ReadMenuController.book ?: return
        val i = index.coerceIn(0, chapters.lastIndex)
        val (title, paragraphs) = chapters[i]
        book.durChapterIndex = i
        book.durChapterTitle = title
        book.totalChapterNum = chapters.size
        book.durChapterTime = System.currentTimeMillis()
        appDb.bookDao.update(book)
        chapterLiveData.value = TextChapter(i, title, paragraphs)
    }

    companion object {
        /**
         * Each chapter's title and paragraphs, read from [book]'s file off the main thread (also
         * the audio player's chapter pick); empty when the file can't be read.
         */
        suspend fun readChapters(context: Context, book: Book): List<Pair<String, List<String>>> =
            withContext(Dispatchers.IO) { runCatching { splitChapters(context, book) }.getOrDefault(emptyList()) }

        private fun splitChapters(context: Context, book: Book): List<Pair<String, List<String>>> {
            val text = UriUtils.inputStream(context, Uri.parse(book.bookUrl)).getOrThrow()
                .use { it.reader().readText() }
            val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
            val rule = appDb.elnoVanRuleDao.getAll().filter { it.enable }
                .mapNotNull { runCatching { Regex(it.rule) }.getOrNull() }
                .firstOrNull { r -> lines.any { r.containsMatchIn(it) } }
            val chapters = ArrayList<Pair<String, MutableList<String>>>()
            for (line in lines) {
                if (rule != null && rule.containsMatchIn(line)) {
                    chapters.add(line to ArrayList())
                } else {
                    if (chapters.isEmpty()) chapters.add(book.name to ArrayList())
                    chapters.last().second.add(line)
                }
            }
            return chapters
        }
    }
}
