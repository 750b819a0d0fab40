/*
 * Keeps a log tag and a threshold level that all instances share. The tag is "_V_Speech-" followed
 * by a static prefix, with an optional id. setLogValue changes the threshold for every Logger, and
 * printPrivate prints only when the threshold is exactly VERBOSE.
 */
package com.vivo.speechsdk.common.utils;

import android.annotation.SuppressLint;
import android.util.Log;

public class Logger implements ILog {
    private static final String TAG_BASE = "_V_Speech-";
    /**
     * This prefix is static: setTag changes it for every Logger built later, but only the calling
     * instance rebuilds its mTag right away.
     */
    private static String PKG = "";
    private static int sLogValue = Log.INFO;
    private String mTag;

    public Logger() {
        // A null or empty prefix gives just the base tag; a prefix of "app" gives
        // "_V_Speech-app-".
        if (!"".equals(PKG) && PKG != null && PKG.length() != 0) {
            this.mTag = new StringBuilder().append(TAG_BASE).append(PKG).append("-").toString();
        } else {
            this.mTag = TAG_BASE;
        }

    }

    private boolean isLoggable(int level) {
        // Android level constants rise with severity. With the default INFO (4), DEBUG (3) fails
        // this check and WARN (5) passes.
        return level >= sLogValue;
    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void d(String tag, String msg) {
        if (this.isLoggable(Log.DEBUG)) {

        }

    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void e(String tag, String msg) {
        if (this.isLoggable(Log.ERROR)) {

        }

    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void i(String tag, String msg) {
        if (this.isLoggable(Log.INFO)) {

        }

    }

    @Override
    public boolean isPrivateLog() {
        // This is true only when the threshold is exactly VERBOSE (2), not any lower-or-equal
        // level.
        return sLogValue == Log.VERBOSE;
    }

    @Override
    public void printPrivate(String tag, String... params) {
        if (this.isPrivateLog()) {
            StringBuilder sBuilder = new StringBuilder();
            // The params are joined with no separator, so ("id=", "42") prints "id=42".
            for (int index = 0; index < params.length; ++index) {
                String sParam = params[index];
                sBuilder.append(sParam);
            }

            LogUtil.v(tag, sBuilder.toString());
        }

    }

    public void setId(int id) {
        // With the prefix "app" and id 3, the tag becomes "_V_Speech-app-3-".
        this.mTag = new StringBuilder().append(TAG_BASE).append(PKG).append("-").append(id).append("-").toString();
    }

    @Override
    public void setLogValue(int level) {
        // Values outside VERBOSE..ASSERT (2..7) fall back to INFO; for example, 9 sets INFO.
        sLogValue = level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.INFO;
    }

    @Override
    public void setTag(String tag) {
        PKG = tag;
        this.mTag = new StringBuilder().append(TAG_BASE).append(PKG).append("-").toString();
    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void v(String tag, String msg) {
        if (this.isLoggable(Log.VERBOSE)) {

        }

    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void w(String tag, String msg) {
        if (this.isLoggable(Log.WARN)) {

        }

    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void e(String tag, String msg, Throwable tr) {
        if (this.isLoggable(Log.ERROR)) {

        }

    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void i(String tag, String msg, Throwable tr) {
        if (this.isLoggable(Log.INFO)) {

        }

    }

    @Override
    @SuppressLint("LogTagMismatch")
    public void w(String tag, String msg, Throwable tr) {
        if (this.isLoggable(Log.WARN)) {

        }

    }
}
