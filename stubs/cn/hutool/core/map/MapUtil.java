// Stands in for hutool-core 5.8's cn.hutool.core.map.MapUtil: inverse and three lambda bodies (R8 names e, f, g).
package cn.hutool.core.map;

import java.util.function.BiFunction;

import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapUtil {
    private MapUtil() {
    }

    // A map of the same class with keys and values swapped (a HashMap when that class can't be made).
    public static <K, V> Map<V, K> inverse(Map<K, V> map) {
        final Map<V, K> result = createMap(map.getClass());
        map.forEach((key, value) -> result.put(value, key));
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> createMap(Class<?> mapType) {
        if (mapType.isAssignableFrom(AbstractMap.class) || Modifier.isAbstract(mapType.getModifiers())) {
            return new HashMap<>();
        }
        try {
            return (Map<K, V>) mapType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new HashMap<>();
        }
    }

    // grouping's "k -> new ArrayList<>()".
    public static List<Object> e(Object key) {
        return new ArrayList<>();
    }

    // map(map, biFunction)'s value function "m -> biFunction.apply(m.getKey(), m.getValue())".
    @SuppressWarnings("unchecked")
    public static Object f(BiFunction biFunction, Map.Entry m) {
        return biFunction.apply(m.getKey(), m.getValue());
    }

    /** The editor of filter(map, filter): the entry when the filter accepts it, else null. */
    public static Map.Entry g(cn.hutool.core.lang.Filter<Map.Entry> filter, Map.Entry entry) {
        return filter.accept(entry) ? entry : null;
    }
}
