/*
 * Forwards every call unchanged to one shared ILog, a Logger created when the class loads. Because
 * the field is private and final, callers cannot swap the logger out.
 */
package com.vivo.speechsdk.common.utils;

/**
 * 日志工具类: every call goes to a Logger.
 */
public class LogUtil {
    /**
     * This single instance lives as long as the class and serves every caller.
     */
    private static final ILog sLog = new Logger();

    public static void d(String tag, String msg) {
        sLog.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        sLog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        sLog.e(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        sLog.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        sLog.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        sLog.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        sLog.w(tag, msg, tr);
    }
}
