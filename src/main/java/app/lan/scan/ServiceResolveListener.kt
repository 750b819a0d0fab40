/*
 * Turns each NSD resolve result into a LanDevice and hands it to the scanner; failed resolves are
 * dropped silently.
 */
package app.lan.scan

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class ServiceResolveListener(private val scanner: NetworkScanner) : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        val address = serviceInfo.host.hostAddress ?: return
        // add returns false for an address already seen, so each address yields at most one device
        // even when several services resolve to it.
        if (scanner.resolvedAddresses.add(address)) {
            val device = LanDevice(
                ip = address,
                port = serviceInfo.port,
                name = serviceInfo.serviceName,
                openPorts = emptyList(),
                foundBy = DiscoveryMethod.NSD,
                resolved = false
            )
            scanner.addDevice(device)
        }
    }
}
