/*
 * Handles the response to the source-update check and, on the UI thread, decides whether and how
 * to refresh book sources. The response goes through g_2.c with ApiResult as the target type, and
 * only a non-null result with status 1 and data goes on. Its data string is then read again with
 * Gson as an UpdateInfoBean. When the stored local_source_version differs from the bean's Version,
 * a user who has sources gets a choice dialog, and a user with none gets an overwriting update
 * straight away. Every update path sets downloadingSource before calling
 * HomeActivity.startBookSourceUpdate.
 */
package app.main.update

import android.app.AlertDialog
import android.content.Context
import app.battery.HttpCallbacks
import app.battery.SharedPrefsUtils
import app.battery.ThreadUtils
import app.response.ApiResult
import com.bumptech.glide.manager.g_2
import com.google.gson.Gson
import io.legado.app.bean.UpdateInfoBean
import io.legado.app.data.appDb
import io.legado.app.ui.main.HomeActivity
import ui.AlertDialogHelper

/**
 * 更新检查回调
 */
class UpdateCheckCallback(
    private val activity: HomeActivity
) : HttpCallbacks.ResponseCallback {

    @Suppress("DEPRECATION")
    override fun onResponse(result: String?) {
        // The flag is cleared first, before any parsing, so the check no longer counts as running
        // even when the response is bad or holds no update.
        activity.checkingUpdate = false
        ThreadUtils.runOnUI {
            val resultObj = g_2.c(result, ApiResult::class.java)
            if (resultObj != null && resultObj.status == 1) {
                resultObj.data?.let { dataStr ->
                    var data: UpdateInfoBean? = null
                    try {
                        // A malformed data string is only logged; data stays null and the callback
                        // ends without prompting.
                        data = Gson().fromJson(dataStr, UpdateInfoBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    data?.let { updateInfoBean ->
                        val localVersion = SharedPrefsUtils.getPrefValue(activity.getSharedPreferences("LocalSetting", Context.MODE_PRIVATE), "local_source_version", "0")
                        // This is plain string inequality, so a remote version lower than the
                        // local one also triggers an update.
                        if (localVersion != updateInfoBean.Version) {
                            if (appDb.bookSourceDao.all.isNotEmpty()) {
                                AlertDialog.Builder(activity).apply {
                                    setTitle("云阅书源更新")
                                    setMessage("检测到云阅书源有更新，是否更新？")
                                    // Overwrite asks for a second confirmation, whose warning says
                                    // all local sources will be deleted, before it starts the
                                    // update with true.
                                    setNeutralButton("覆盖更新") { _, _ ->
                                        AlertDialogHelper.createDialog(activity, null, "覆盖更新会删除本地全部书源,是否继续？", "继续", "取消", { _, _ ->
                                            activity.apply {
                                                downloadingSource = true
                                                HomeActivity.startBookSourceUpdate(this, updateInfoBean, true)
                                            }
                                        }, null).show()
                                    }
                                    // The plain update passes false instead of true; otherwise it
                                    // matches the confirmed overwrite path.
                                    setNegativeButton("更新") { _, _ ->
                                        activity.apply {
                                            downloadingSource = true
                                            HomeActivity.startBookSourceUpdate(this, updateInfoBean, false)
                                        }
                                    }
                                    // Ignoring stores the remote version as the local one, so the
                                    // same version is not offered again on later checks.
                                    setPositiveButton("忽略") { _, _ -> SharedPrefsUtils.putPrefValue(activity.getSharedPreferences("LocalSetting", Context.MODE_PRIVATE), "local_source_version", updateInfoBean.Version) }
                                }.create().apply {
                                    setCanceledOnTouchOutside(true)
                                }.show()
                            } else {
                                // With no sources stored, the update runs with true without
                                // asking.
                                activity.apply {
                                    downloadingSource = true
                                    HomeActivity.startBookSourceUpdate(this, updateInfoBean, true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
