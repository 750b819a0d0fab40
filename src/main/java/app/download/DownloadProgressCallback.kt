/*
 * A do-nothing progress callback for downloads whose progress needs no reporting.
 */
package app.download

internal object DownloadProgressCallback : (Long, Long, Float)->Unit {

    override fun invoke(downloaded: Long, total: Long, progress: Float) {
        // do nothing
    }
}
