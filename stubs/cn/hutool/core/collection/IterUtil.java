// Stands in for hutool-core 5.8's cn.hutool.core.collection.IterUtil: its lambda bodies (R8 names a to h).
package cn.hutool.core.collection;

import cn.hutool.core.util.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

public final class IterUtil {
    private IterUtil() {
    }

    // toMap(iterator, map, keyFunc)'s value function "(value) -> value".
    public static Object a(Object value) {
        return value;
    }

    // fieldValueAsMap's key function: the named field of the element.
    public static Object b(Object value, String fieldName) {
        return ReflectUtil.getFieldValue(value, fieldName);
    }

    // fieldValueAsMap's value function: the named field of the element.
    public static Object c(Object value, String fieldName) {
        return ReflectUtil.getFieldValue(value, fieldName);
    }

    // toMap(iterable, keyMapper)'s "v -> v".
    public static Object e(Object v) {
        return v;
    }

    // toListMap(iterable, keyMapper)'s "v -> v".
    public static Object f(Object v) {
        return v;
    }

    // fieldValueMap's key function: the named field of the element.
    public static Object g(Object value, String fieldName) {
        return ReflectUtil.getFieldValue(value, fieldName);
    }

    // toListMap's "k -> new ArrayList<>()".
    public static List<Object> h(Object k) {
        return new ArrayList<>();
    }
}
