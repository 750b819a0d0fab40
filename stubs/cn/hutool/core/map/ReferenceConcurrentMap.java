// Stands in for hutool-core 5.8's cn.hutool.core.map.ReferenceConcurrentMap: a concurrent map holding its keys weakly,
// with its lambda bodies under R8's names (a, b, d, g).
package cn.hutool.core.map;

import java.util.function.BiFunction;
import java.util.function.Function;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

/**
 * Keys are always held weakly here, and the class is not itself a map, unlike hutool's
 * ReferenceConcurrentMap, which implements ConcurrentMap and is given weak or soft references when
 * it is built.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ReferenceConcurrentMap<K, V> implements Iterable<Map.Entry<K, V>> {
    final ConcurrentMap<Reference<K>, V> raw = new ConcurrentHashMap<>();
    private final ReferenceQueue<K> lastQueue = new ReferenceQueue<>();

    public V get(Object key) {
        purgeStaleKeys();
        return raw.get(new WeakKey<>((K) key, null));
    }

    public V put(K key, V value) {
        purgeStaleKeys();
        return raw.put(new WeakKey<>(key, lastQueue), value);
    }

    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        purgeStaleKeys();
        return raw.computeIfAbsent(new WeakKey<>(key, lastQueue), ref -> (V) g(mappingFunction, key, ref));
    }

    public V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        purgeStaleKeys();
        final w_2<Reference<K>, V, V> remap = new w_2<>(key, remappingFunction);
        return raw.compute(new WeakKey<>(key, lastQueue), remap::apply);
    }

    public Set<K> keySet() {
        purgeStaleKeys();
        final Set<K> keys = new HashSet<>();
        for (Reference<K> reference : raw.keySet()) {
            keys.add((K) b(reference));
        }
        return keys;
    }

    public Set<Map.Entry<K, V>> entrySet() {
        purgeStaleKeys();
        return raw.entrySet().stream().map(entry -> (Map.Entry<K, V>) a(entry)).collect(Collectors.toSet());
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entrySet().iterator();
    }

    // entrySet's "entry -> new SimpleImmutableEntry<>(entry.getKey().get(), entry.getValue())".
    public static Map.Entry a(Map.Entry entry) {
        return new AbstractMap.SimpleImmutableEntry<>(((Reference) entry.getKey()).get(), entry.getValue());
    }

    // keySet's "reference -> null == reference ? null : reference.get()".
    public static Object b(Reference reference) {
        return null == reference ? null : reference.get();
    }

    // compute's "(kWeakKey, value) -> remappingFunction.apply(key, value)".
    public static Object d(BiFunction remappingFunction, Object key, Reference kWeakKey, Object value) {
        return remappingFunction.apply(key, value);
    }

    // computeIfAbsent's "kWeakKey -> mappingFunction.apply(key)".
    public static Object g(Function mappingFunction, Object key, Reference kWeakKey) {
        return mappingFunction.apply(key);
    }

    private void purgeStaleKeys() {
        Reference<? extends K> reference;
        while ((reference = lastQueue.poll()) != null) {
            raw.remove(reference);
        }
    }

    private static final class WeakKey<K> extends WeakReference<K> {
        private final int hashCode;

        WeakKey(K key, ReferenceQueue<? super K> queue) {
            super(key, queue);
            hashCode = key.hashCode();
        }

        @Override
        public int hashCode() {
            return hashCode;
        }

        @Override
        public boolean equals(Object other) {
            return other == this || other instanceof WeakKey && Objects.equals(((WeakKey<?>) other).get(), get());
        }
    }
}
