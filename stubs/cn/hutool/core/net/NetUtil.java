package cn.hutool.core.net;

import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * Stands in for hutool's NetUtil, of which the files call only the renamed lambda b: the address
 * filter of localIpv4s, true for an IPv4 address.
 */
public final class NetUtil {
    public static boolean b(InetAddress address) {
        return address instanceof Inet4Address;
    }
}
