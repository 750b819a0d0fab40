package app.lan.scan

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Probes [ports] of [host] side by side: a port that takes a TCP connection within
 * [CONNECT_TIMEOUT] ms is added to [openPorts].
 */
class PortScan(
    private val ports: List<Int>,
    private val openPorts: MutableList<Int>,
    private val host: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (port in ports) {
            scope.launch {
                try {
                    Socket().use { it.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT) }
                    synchronized(openPorts) { openPorts.add(port) }
                } catch (e: Exception) {
                    // closed, filtered or too slow
                }
            }
        }
    }

    companion object {
        const val CONNECT_TIMEOUT = 500
    }
}
