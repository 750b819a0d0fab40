/*
 * Runs one download of the given request, handing the shared download manager's task a listener
 * that a0_2 builds from the progress callback.
 */
package app.download

import cn.hutool.core.annotation.a0_2
import com.google.android.exoplayer2.offline.DownloadRequest

class CacheDownloadTask(
    private val request: DownloadRequest,
    private val progressCallBack: (downloaded:Long, total:Long, progress:Float)->Unit
) : Runnable {

    override fun run() {
        val dlTask = CacheHelper.downloadManager.value.download(request)
        val progressListener = a0_2(progressCallBack)
        dlTask.start(progressListener)
    }
}
