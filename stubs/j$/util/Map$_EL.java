// Stands in for desugar_jdk_libs' j$.util.Map$-EL: the dispatcher for Map's default methods (forEach, remove) as the
// desugared code calls them with j$ functional types.
package j$.util;

import j$.util.function.BiConsumer;

import java.util.Map;

public final class Map$_EL {
    private Map$_EL() {
    }

    public static <K, V> void forEach(Map<K, V> map, BiConsumer<? super K, ? super V> action) {
        map.forEach(action::accept);
    }

    public static boolean remove(Map<?, ?> map, Object key, Object value) {
        return map.remove(key, value);
    }
}
