// Stands in for hutool-core 5.8's cn.hutool.core.convert.impl.EnumConverter: getMethodMap's lambdas (R8 names a, b, d,
// e, g), which find an enum's static one-argument factory methods by parameter type.
package cn.hutool.core.convert.impl;

import cn.hutool.core.util.ModifierUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public final class EnumConverter {
    private EnumConverter() {
    }

    // toMap key: the factory's parameter type.
    public static Class<?> a(Method m) {
        return m.getParameterTypes()[0];
    }

    // toMap value: the factory itself.
    public static Method b(Method m) {
        return m;
    }

    // filter: returns the enum type.
    public static boolean d(Class<?> enumClass, Method m) {
        return m.getReturnType() == enumClass;
    }

    // the cache loader: static methods returning the enum from one argument, valueOf excepted, keyed by parameter type.
    public static Map<Class<?>, Method> e(Class<?> enumClass, Class<?> key) {
        return Arrays.stream(enumClass.getMethods())
                .filter(ModifierUtil::isStatic)
                .filter(m -> d(enumClass, m))
                .filter(m -> m.getParameterCount() == 1)
                .filter(m -> !"valueOf".equals(m.getName()))
                .collect(Collectors.toMap(EnumConverter::a, EnumConverter::b, EnumConverter::g));
    }

    // toMap merge: the first factory wins.
    public static Method g(Method k1, Method k2) {
        return k1;
    }
}
