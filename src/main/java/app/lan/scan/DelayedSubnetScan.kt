package app.lan.scan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The background scan: after [START_DELAY] ms (NSD answers first) it probes the role port of each
 * address of the Wi-Fi /24, [BATCH] at a time and each address once, and adds the hosts that answer
 * to the scanner. Without a Wi-Fi address nothing is scanned. [completion] is the caller's
 * continuation, null when it is started with launch.
 */
class DelayedSubnetScan(
    private val scanner: NetworkScanner,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(START_DELAY)
        // The address is little-endian: its lowest byte is the first number.
        @Suppress("DEPRECATION")
        val ip = scanner.wifiManager.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return
        val prefix = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}."
        for (batch in (1..254).map { prefix + it }.chunked(BATCH)) {
            coroutineScope {
                for (host in batch) {
                    if (!scanner.scannedAddresses.add(host)) continue
                    launch {
                        val openPorts = scanner.probePorts(host)
                        if (openPorts.isNotEmpty()) {
                            scanner.addDevice(LanDevice(host, openPorts[0], host, openPorts, DiscoveryMethod.IP_SCAN, false))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val START_DELAY = 1000L
        const val BATCH = 32
    }
}
