/*
 * Handles a tap in the host list by saving the chosen host as the default target under host_info
 * and closing the activity. Rows below mManualHosts.size reuse the stored manual entry as-is.
 * Later rows get a new HostServiceBean built from the LanDevice with the scanner's fixed ports.
 */
package app.lan.scan

import android.view.View
import android.widget.AdapterView
import app.battery.SharedPrefsUtils
import com.bumptech.glide.manager.g_2
import io.legado.app.bean.HostServiceBean
import io.legado.app.ui.ip.IndexTtsActivity

/**
 * 设置默认的请求地址
 */
class HostSelectListener(val activity: IndexTtsActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        val device = activity.lanDevices[index]
        // Relies on manual hosts filling the first rows of lanDevices, so with two manual hosts,
        // index 2 is the first scanned device.
        val isManual = index < activity.mManualHosts.size
        val hostBean: HostServiceBean
        if (isManual) {
            hostBean = activity.mManualHosts[index]
        } else {
            hostBean = HostServiceBean()
            hostBean.hostIp = device.ip
            hostBean.hostName = device.name
            hostBean.hostRolePort = NetworkScanner.ROLE_PORT
            hostBean.hostSpeakPort = NetworkScanner.SPEAK_PORT
        }
        SharedPrefsUtils.putPrefValue(activity.mSharedPref, "host_info", g_2.o(hostBean))
        activity.finish()
    }
}
