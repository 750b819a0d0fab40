/*
 * LogUtil's static methods forward to this interface. Each logging method takes a tag and a
 * message, and three overloads also take a Throwable.
 */
package com.vivo.speechsdk.common.utils;

/**
 * 日志接口
 */
public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    boolean isPrivateLog();

    void printPrivate(String tag, String... params);

    void setLogValue(int level);

    void setTag(String tag);
}
