// Stands in for hutool-core 5.8's cn.hutool.core.util.ModifierUtil: whether a method is static.
package cn.hutool.core.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ModifierUtil {
    private ModifierUtil() {
    }

    public static boolean isStatic(Method method) {
        return method != null && Modifier.isStatic(method.getModifiers());
    }
}
