/*
 * Starts a book source download by passing the update info's UpdateUrl to the import view model's
 * importFromUrl; nothing else happens here.
 */
package app.main.update

import io.legado.app.bean.UpdateInfoBean
import io.legado.app.ui.association.ImportBookSourceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 更新数据源
 */
class FetchSourceUpdateCoroutine(
    private val model: ImportBookSourceViewModel,
    private val updateInfoBean: UpdateInfoBean,
) {

    suspend fun CoroutineScope.run() {
        model.importFromUrl(updateInfoBean.UpdateUrl)
    }
}
