package com.vivo.speechsdk.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO 工具类
 */
public class IoUtil {
    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
