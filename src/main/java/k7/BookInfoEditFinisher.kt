/*
 * Closes the book info edit screen, reporting RESULT_OK to the caller before finishing.
 */
package k7

import android.app.Activity
import io.legado.app.ui.book.info.edit.BookInfoEditActivity

/**
 * 修改信息完成后，关闭页面
 */
class BookInfoEditFinisher(
    private val activity: BookInfoEditActivity,
) : () -> Unit {

    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
