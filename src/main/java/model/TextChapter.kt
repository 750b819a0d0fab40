package model

/**
 * A chapter laid out in pages: its paragraphs are filled into pages of about [pageChars]
 * characters, a paragraph never split. Lengths count each paragraph plus one line break.
 */
class TextChapter(
    val index: Int,
    val title: String,
    val paragraphs: List<String>,
    pageChars: Int = PAGE_CHARS,
) {
    /** Index of the first paragraph of each page. */
    private val pageStarts = ArrayList<Int>()

    init {
        var size = 0
        paragraphs.forEachIndexed { i, p ->
            if (i == 0 || size + p.length > pageChars) {
                pageStarts.add(i)
                size = 0
            }
            size += p.length + 1
        }
    }

    val pageSize: Int get() = pageStarts.size

    /** The first paragraph of [pageIndex]; past the last page, the paragraph count. */
    fun paragraphIndex(pageIndex: Int): Int = pageStarts.getOrElse(pageIndex) { paragraphs.size }

    fun getPageText(pageIndex: Int): String =
        paragraphs.subList(paragraphIndex(pageIndex), paragraphIndex(pageIndex + 1)).joinToString("\n")

    /** Characters read before [pageIndex] begins; past the last page, the whole chapter. */
    fun getReadLength(pageIndex: Int): Int =
        paragraphs.subList(0, paragraphIndex(pageIndex)).sumOf { it.length + 1 }

    companion object {
        const val PAGE_CHARS = 500
    }
}
