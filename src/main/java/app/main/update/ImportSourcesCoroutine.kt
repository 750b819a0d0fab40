/*
 * Finishes a book source update once the download has succeeded. It clears the activity's
 * downloading flag, optionally removes every stored source and its per-source prefs, saves the
 * sources held by the import view model, clears the source cache, shows the update log and records
 * the new version. The version is written last, so an exception in any earlier step leaves the old
 * version stored.
 */
package app.main.update

import android.content.Context
import app.battery.SharedPrefsUtils
import app.help.BookSourceManager
import app.help.SourceCache
import app.help.SourcePrefs
import io.legado.app.bean.UpdateInfoBean
import io.legado.app.data.appDb
import io.legado.app.ui.association.ImportBookSourceViewModel
import io.legado.app.ui.main.HomeActivity
import kotlinx.coroutines.CoroutineScope
import ui.AlertDialogHelper

/**
 * 导入更新的书源并记录本地书源版本
 */
class ImportSourcesCoroutine(
    private val activity: HomeActivity,
    private val isDelOldData: Boolean,
    private val model: ImportBookSourceViewModel,
    private val updateInfoBean: UpdateInfoBean,
) {

    suspend fun CoroutineScope.run(unit: Unit) {
        activity.downloadingSource = false
        // In overwrite mode the old sources are removed first, so only the downloaded set remains
        // after saveSources.
        if (isDelOldData) {
            for (source in appDb.bookSourceDao.all) {
                appDb.bookSourceDao.delete(source)
                SourcePrefs.remove(source.bookSourceUrl)
            }
        }
        BookSourceManager.saveSources(*model.bookSources.toTypedArray())
        SourceCache.clearCache()
        AlertDialogHelper.createDialog(activity, "数据更新成功", updateInfoBean.UpdateLog, "确定", null, null, null).show()
        SharedPrefsUtils.putPrefValue(activity.getSharedPreferences("LocalSetting", Context.MODE_PRIVATE), "local_source_version", updateInfoBean.Version)
    }
}
