package app.lan.scan

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/**
 * NSD discovery: each service found is resolved by a ServiceResolveListener. The listener is kept
 * in the scanner's list so that stopDiscovery stops it.
 */
class ServiceDiscoveryListener(private val scanner: NetworkScanner) : NsdManager.DiscoveryListener {

    init {
        synchronized(scanner.discoveryListeners) { scanner.discoveryListeners.add(this) }
    }

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        scanner.nsdManager.resolveService(serviceInfo, ServiceResolveListener(scanner))
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {}

    override fun onDiscoveryStarted(serviceType: String) {}

    override fun onDiscoveryStopped(serviceType: String) {}

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {}

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
}
