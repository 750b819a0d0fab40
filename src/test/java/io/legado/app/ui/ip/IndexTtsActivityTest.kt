/*
 * Robolectric tests for the host list activity, which shows hosts entered by hand, kept as a JSON
 * array under manual_hosts in ttsPrefs, followed by hosts found through network service discovery
 * and a scan of the Wi-Fi subnet. Helpers open the activity, read each row's text through the
 * ListView adapter, fill and confirm the host dialog, and pick an action from a row's long-press
 * menu. Picking a row stores it as host_info and finishes the activity.
 */
package io.legado.app.ui.ip

import android.content.Context
import android.content.DialogInterface
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.bumptech.glide.manager.g_2
import com.wellelor.book.R
import io.legado.app.bean.HostServiceBean
import io.legado.app.ui.config.ttsPrefs
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import server.IndexTtsHost

@RunWith(RobolectricTestRunner::class)
class IndexTtsActivityTest {

    /**
     * Drains queued main-looper work so adapter updates and dialogs appear before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open() = Robolectric.buildActivity(IndexTtsActivity::class.java).setup().also { idle() }

    private fun IndexTtsActivity.list() = findViewById<ListView>(R.id.listView)!!

    /**
     * Builds each row's view through the adapter and collects the text in list order.
     */
    private fun IndexTtsActivity.rows() =
        (0 until list().adapter.count).map { (list().adapter.getView(it, null, list()) as TextView).text.toString() }

    /** Fills the open host dialog with name, ip, role port and speak port, and saves. */
    private fun submit(vararg values: String) {
        // Fields are filled in vararg order, so exactly four values must be passed.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        listOf(R.id.deviceName, R.id.deviceIp, R.id.rolePort, R.id.speakPort)
            .forEachIndexed { i, id -> dialog.findViewById<TextView>(id)!!.text = values[i] }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Long-presses the first row and picks the menu item by index; these tests use 0 to edit and 1
     * to delete.
     */
    private fun IndexTtsActivity.longClick(action: Int) {
        list().onItemLongClickListener.onItemLongClick(list(), null, 0, 0)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action)
        idle()
    }

    @Test
    fun manualHostsAreAddedEditedDeletedAndKept() {
        // An unparseable stored value yields an empty list rather than a crash.
        ttsPrefs().edit().putString("manual_hosts", "{").commit() // unreadable: no hosts
        val activity = open().get()
        assertEquals(listOf<String>(), activity.rows())
        // Each case leaves one field empty or not a number and expects that field's toast; the
        // blank name is never what gets rejected.
        for ((values, hint) in listOf(
            listOf("", "", "7860", "9880") to "请输入主机IP",
            listOf("", "127.0.0.9", "", "9880") to "请输入角色端口",
            listOf("", "127.0.0.9", "7860", "") to "请输入朗读端口",
            listOf("", "127.0.0.9", "78 60", "9880") to "请输入角色端口",
        )) {
            activity.findViewById<TextView>(R.id.addHostButton)!!.performClick()
            submit(*values.toTypedArray())
            assertEquals(hint, ShadowToast.getTextOfLatestToast())
        }
        activity.findViewById<TextView>(R.id.addHostButton)!!.performClick()
        submit("box", "127.0.0.9", "7860", "9880")
        assertEquals(listOf("box:9880"), activity.rows())

        // A second activity reads the saved host back from storage.
        val again = open().get()
        assertEquals(listOf("box:9880"), again.rows())
        again.longClick(0)
        // A speak port beyond Int range is reported with the same toast as an empty one.
        submit("box2", "127.0.0.8", "7860", "99999999999") // too big: nothing changes
        assertEquals("请输入朗读端口", ShadowToast.getTextOfLatestToast())
        again.longClick(0)
        // The editor opens prefilled from the stored host.
        assertEquals("127.0.0.9", ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.deviceIp)!!.text.toString())
        submit("box2", "127.0.0.9", "7860", "9881")
        assertEquals(listOf("box2:9881"), again.rows())
        // The stored array's first host carries the edited speak port.
        assertEquals(9881, g_2.c(ttsPrefs().getString("manual_hosts", ""), Array<HostServiceBean>::class.java)[0].hostSpeakPort)
        again.longClick(1)
        assertEquals(listOf<String>(), again.rows())
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        // Deleting the last host stores an empty JSON array rather than removing the key.
        assertEquals("[]", ttsPrefs().getString("manual_hosts", ""))
    }

    @Test
    fun discoveredHostsOn7860FollowManualOnesAndPickingOneStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        // The Wi-Fi address is loopback, so the subnet scan probes 127.0.0.1 to 127.0.0.254 only.
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        // One manual host, which must stay first in the list.
        ttsPrefs().edit().putString("manual_hosts", """[{"hostIp":"127.0.0.9","hostName":"box","hostRolePort":7860,"hostSpeakPort":9880}]""").commit()
        // A test server on the scanned range at port 7860, which the scan must find.
        val host = IndexTtsHost.start("127.0.0.5", 7860)
        try {
            val activity = open().get()
            val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
            // The activity registers a discovery listener for the DNS-SD service-enumeration type;
            // the test plays the platform's part by reporting and resolving services.
            val discovery = nsd.getDiscoveryListeners("_services._dns-sd._udp.")!!.single()
            // Two services resolve, one on 7860 and one on 80; only the 7860 one may appear.
            for ((ip, port) in listOf("127.0.0.2" to 7860, "127.0.0.3" to 80)) {
                val found = NsdServiceInfo().apply { serviceName = "tts$port"; serviceType = "_http._tcp" }
                discovery.onServiceFound(found)
                nsd.getResolveListeners(found)!!.single().onServiceResolved(
                    NsdServiceInfo().apply { serviceName = "tts$port"; this.host = InetAddress.getByName(ip); this.port = port })
            }
            // Discovery and scan results arrive asynchronously; poll up to 200 times, 50 ms apart,
            // until three rows show.
            for (i in 0 until 200) {
                if (activity.list().adapter.count == 3) break
                Thread.sleep(50)
                idle()
            }
            // Manual host first, then the discovered service, then the scanned address named by
            // its IP.
            assertEquals(listOf("box:9880", "tts7860:7860", "127.0.0.5:7860"), activity.rows())

            // The scanned row is stored with role port 7860 and a speak port of 9880, then the
            // activity closes.
            activity.list().performItemClick(null, 2, 2)
            val picked = g_2.c(ttsPrefs().getString("host_info", ""), HostServiceBean::class.java)
            assertEquals(listOf("127.0.0.5", 7860, 9880), listOf(picked.hostIp, picked.hostRolePort, picked.hostSpeakPort))
            assertTrue(activity.isFinishing)
        } finally {
            host.stop()
        }
    }
}
