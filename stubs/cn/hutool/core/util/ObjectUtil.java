// Stands in for hutool-core 5.8's cn.hutool.core.util.ObjectUtil: null checks and toString as the code calls them.
package cn.hutool.core.util;

import java.util.Arrays;
import java.util.Map;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean isNull(Object obj) {
        return null == obj;
    }

    public static boolean isNotNull(Object obj) {
        return null != obj;
    }

    // null gives the text "null"; arrays are written element by element, like Convert.toStr.
    public static String toString(Object obj) {
        if (null == obj) {
            return "null";
        }
        if (obj instanceof Map) {
            return obj.toString();
        }
        if (obj.getClass().isArray()) {
            final String wrapped = Arrays.deepToString(new Object[]{obj});
            return wrapped.substring(1, wrapped.length() - 1);
        }
        return obj.toString();
    }
}
