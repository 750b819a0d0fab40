/*
 * Runs the choice from one manual host's list dialog. Item 0 reopens the host dialog on that
 * entry. Item 1 removes it, rebuilds the shown list from the scanner's current devices, toasts and
 * stores the shortened list under manual_hosts.
 */
package app.lan.scan

import android.content.DialogInterface
import app.battery.SharedPrefsUtils
import com.bumptech.glide.manager.g_2
import io.legado.app.ui.ip.IndexTtsActivity
import app.utils.ToastUtil

/**
 * 手动添加IP选择框
 */
class ManualHostActionListener(
    val activity: IndexTtsActivity,
    val position: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> {
                val hostServiceBean = activity.mManualHosts[position]
                activity.showHostDialog(position, hostServiceBean)
            }

            1 -> {
                // removeAt shifts later manual hosts down one, so position must still point at the
                // entry the dialog was opened for.
                activity.mManualHosts.removeAt(position)
                val currentDevices = activity.scanner.devices.value
                activity.refreshDevices(currentDevices)
                ToastUtil.show(activity.applicationContext, "已删除")
                SharedPrefsUtils.putPrefValue(
                    activity.mSharedPref,
                    "manual_hosts",
                    g_2.o(activity.mManualHosts)
                )
            }
        }
    }
}
