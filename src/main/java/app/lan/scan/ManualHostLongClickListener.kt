/*
 * Opens the modify/delete dialog on a long press of a manual-host row, the rows below
 * mManualHosts.size.
 */
package app.lan.scan

import android.view.View
import android.widget.AdapterView
import io.legado.app.ui.ip.IndexTtsActivity
import ui.AlertDialogHelper

/**
 * 手动添加IP的长按监听器
 */
class ManualHostLongClickListener(val activity: IndexTtsActivity) : AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, index: Int, id: Long): Boolean {
        if (index < activity.mManualHosts.size) {
            AlertDialogHelper.showListDialog(
                activity, "操作", arrayOf("修改", "删除"),
                ManualHostActionListener(activity, index)
            )
        }
        // Returns true even for scanned rows, so every long press is consumed.
        return true
    }
}
