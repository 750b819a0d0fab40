package p2

import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.concurrent.Executor

/** Downloads requests into the cache behind [cacheDataSourceFactory], its work run on [executor]. */
class DownloadManagerApi(cacheDataSourceFactory: CacheDataSource.Factory, executor: Executor) {

    private val downloaderFactory = DefaultDownloaderFactory(cacheDataSourceFactory, executor)

    fun download(request: DownloadRequest): Task = Task(downloaderFactory.createDownloader(request))

    /** One request's download. */
    class Task(private val downloader: Downloader) {
        /** Downloads on the calling thread until done, reporting to [listener]. */
        fun start(listener: Downloader.ProgressListener) {
            downloader.download(listener)
        }
    }
}
