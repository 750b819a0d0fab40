/*
 * Holds one found host; equality and hashing use only ip, so addDevice's toSet keeps one entry per
 * address whatever its port or name.
 */
package app.lan.scan

data class LanDevice(
    val ip: String,
    var port: Int,
    var name: String,
    var openPorts: List<Int>,
    val foundBy: DiscoveryMethod,
    val resolved: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as LanDevice
        return ip == other.ip
    }

    override fun hashCode(): Int {
        return ip.hashCode()
    }

    override fun toString(): String {
        return "$name ($ip:$port)"
    }
}
