/*
 * Handles a failed book source download: it clears the activity's downloadingSource flag and shows
 * a short failure toast, and the throwable is ignored.
 */
package app.main.update

import app.utils.ToastUtil
import io.legado.app.ui.main.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 更新源失败
 */
class UpdateFailedCoroutine(
    private val activity: HomeActivity,
) {

    suspend fun CoroutineScope.run(e: Throwable) {
        activity.downloadingSource = false
        ToastUtil.show(activity.applicationContext, "更新书源失败")
    }
}
