package app.lan.scan

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView
import app.battery.SharedPrefsUtils
import com.bumptech.glide.manager.g_2
import io.legado.app.bean.HostServiceBean
import io.legado.app.ui.ip.IndexTtsActivity
import app.utils.ToastUtil

/**
 * 新增或者更新IP
 */
class ManualHostSaveListener(
    val nameInput: TextView,
    val ipInput: TextView,
    val rolePortInput: TextView,
    val speakPortInput: TextView,
    val activity: IndexTtsActivity,
    val hostServiceBean: HostServiceBean,
    val position: Int,
) : DialogInterface.OnClickListener {
    /**
     * Name may be left empty. Only the IP and both ports, as whole numbers, are required, and the
     * field hint doubles as the toast message.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val name = nameInput.text.toString()
        val ip = ipInput.text.toString()
        val rolePort = rolePortInput.text.toString()
        val speakPort = speakPortInput.text.toString()
        if (TextUtils.isEmpty(ip)) {
            ToastUtil.show(activity.applicationContext, ipInput.hint.toString())
            return
        }
        if (rolePort.toIntOrNull() == null) {
            ToastUtil.show(activity.applicationContext, rolePortInput.hint.toString())
            return
        }
        if (speakPort.toIntOrNull() == null) {
            ToastUtil.show(activity.applicationContext, speakPortInput.hint.toString())
            return
        }
        // The checks above let through only ports that parseInt reads, so nothing is changed
        // before a bad port is shown.
        hostServiceBean.hostIp = ip
        hostServiceBean.hostRolePort = Integer.parseInt(rolePort)
        hostServiceBean.hostSpeakPort = Integer.parseInt(speakPort)
        hostServiceBean.hostName = name
        // A negative position means a new entry. Otherwise it replaces the row at that index in
        // mManualHosts.
        if (position < 0) {
            // add
            activity.mManualHosts.add(hostServiceBean)
        } else {
            // modify
            activity.mManualHosts[position] = hostServiceBean
        }
        // Persist the whole list after the in-memory change so "manual_hosts" matches what is
        // shown.
        SharedPrefsUtils.putPrefValue(
            activity.mSharedPref,
            "manual_hosts",
            g_2.o(activity.mManualHosts)
        )
        // 立即把手动添加的设备加入当前列表
        val currentDevices = activity.scanner.devices.value
        // Rebuild from the current scan results so the saved host appears without rescanning.
        activity.refreshDevices(currentDevices)
    }
}
