// Stands in for hutool-core 5.8's cn.hutool.core.util.EnumUtil: getFieldBy's filter lambda (R8 name a).
package cn.hutool.core.util;

import java.util.function.Function;

import java.util.Objects;

public final class EnumUtil {
    private EnumUtil() {
    }

    // "constant -> ObjUtil.equals(condition.apply(constant), value)".
    public static boolean a(Function condition, Object value, Enum constant) {
        return Objects.equals(condition.apply(constant), value);
    }
}
