/*
 * Tags each LanDevice with whether NSD discovery or IP scanning found it.
 */
package app.lan.scan

enum class DiscoveryMethod {
    NSD, IP_SCAN
}
