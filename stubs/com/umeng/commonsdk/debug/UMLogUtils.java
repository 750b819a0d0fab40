package com.umeng.commonsdk.debug;

/**
 * Plain stand-in for umeng's UMLogUtils (not served): makeUrl gives the link text for a path,
 * here the path itself.
 */
public final class UMLogUtils {
    public static String makeUrl(String path) {
        return path;
    }
}
