package app.lan.scan

import kotlin.comparisons.compareValues

class DeviceIpComparator : Comparator<LanDevice> {
    override fun compare(o1: LanDevice, o2: LanDevice): Int {
        return compareValues(o1.ip, o2.ip)
    }
}
