/*
 * Keeps the live, ip-sorted list of LAN devices found by NSD discovery and port probing, published
 * through devices. Callbacks from any thread feed addDevice, which merges by ip and posts the
 * result. resolvedAddresses and scannedAddresses are concurrent sets shared with those callbacks.
 * discoveryListeners records the registered NSD listeners so stopDiscovery can unregister them.
 * Coroutine work runs in scope on the IO dispatcher, and cancelScan stops discovery and cancels
 * that scope's children.
 */
package app.lan.scan

import android.content.Context
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.UserInfoHelper
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import jcifs.config.PropertyConfiguration
import jcifs.context.BaseContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class NetworkScanner(context: Context) {

    val nsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val mutableDevices = MutableLiveData<List<LanDevice>>()
    val devices: LiveData<List<LanDevice>> = mutableDevices
    // The list last posted: postValue sets the value only later, on the main thread.
    private var postedDevices = emptyList<LanDevice>()

    val resolvedAddresses = ConcurrentHashMap.newKeySet<String>()
    val discoveryListeners = mutableListOf<NsdManager.DiscoveryListener>()
    val scannedAddresses = ConcurrentHashMap.newKeySet<String>()

    // JCIFS上下文：广播+DNS解析，关闭DFS，超时3.5秒
    private val jcifsContext: BaseContext by lazy {
        val properties = Properties()
        properties.setProperty("jcifs.resolveOrder", "BCAST,DNS")
        properties.setProperty("jcifs.smb.client.dfs.disabled", "true")
        properties.setProperty("jcifs.smb.client.soTimeout", "3500")
        properties.setProperty("jcifs.netbios.soTimeout", "3500")

        val config = PropertyConfiguration(properties)
        BaseContext(config)
    }

    @Synchronized
    fun addDevice(device: LanDevice) {
        val currentDevices = postedDevices
        val updatedList = (currentDevices + device)
            .toSet().toList()
            .sortedWith(DeviceIpComparator())
        postedDevices = updatedList
        mutableDevices.postValue(updatedList)
    }

    suspend fun probePorts(host: String): List<Int> {
        val openPorts = mutableListOf<Int>()
        val rolePort = listOf(ROLE_PORT)
        // Only ROLE_PORT is offered for probing; the result is whatever PortScan put into
        // openPorts by the time scanPorts returns.
        UserInfoHelper.scanPorts(PortScan(rolePort, openPorts, host))
        return openPorts
    }

    fun cancelScan() {
        stopDiscovery()
        val currentJob = scope.coroutineContext[Job]
        // Cancels only the children, leaving scope active so later scans can still launch in it.
        currentJob?.children?.forEach { it.cancel() }
    }

    fun stopDiscovery() {
        // Exceptions from stopServiceDiscovery, such as for an unregistered listener, are
        // swallowed so the remaining listeners still stop; clearing afterwards makes a repeat call
        // do nothing.
        synchronized(discoveryListeners) {
            discoveryListeners.forEach { listener ->
                try {
                    nsdManager.stopServiceDiscovery(listener)
                } catch (e: Exception) {
                    // ignore
                }
            }
            discoveryListeners.clear()
        }
    }

    companion object {
        const val ROLE_PORT = 7860
        const val SPEAK_PORT = 9880
    }
}
