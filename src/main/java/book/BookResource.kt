package book

import java.io.Reader

/**
 * One resource of a book: its bytes and media type. [reader] reads the bytes as UTF-8 text.
 */
class BookResource(val data: ByteArray, val mediaType: String) {
    val reader: Reader
        get() = data.inputStream().reader()
}
