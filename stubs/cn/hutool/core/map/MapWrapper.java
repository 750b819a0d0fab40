// Stands in for hutool-core 5.8's cn.hutool.core.map.MapWrapper: a Map that forwards to the map it wraps.
package cn.hutool.core.map;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapWrapper<K, V> implements Map<K, V>, Iterable<Map.Entry<K, V>>, Serializable {
    private static final long serialVersionUID = -7524578042008586382L;

    private final Map<K, V> raw;

    public MapWrapper(Map<K, V> raw) {
        this.raw = raw;
    }

    public Map<K, V> getRaw() {
        return this.raw;
    }

    @Override
    public int size() {
        return raw.size();
    }

    @Override
    public boolean isEmpty() {
        return raw.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return raw.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return raw.containsValue(value);
    }

    @Override
    public V get(Object key) {
        return raw.get(key);
    }

    @Override
    public V put(K key, V value) {
        return raw.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return raw.remove(key);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return raw.remove(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        raw.putAll(m);
    }

    @Override
    public void clear() {
        raw.clear();
    }

    @Override
    public Set<K> keySet() {
        return raw.keySet();
    }

    @Override
    public Collection<V> values() {
        return raw.values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return raw.entrySet();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return this.entrySet().iterator();
    }

    @Override
    public boolean equals(Object o) {
        // Here a wrapper also equals a plain map with the same entries, unlike hutool's
        // MapWrapper, which is equal only to an object of exactly its class whose wrapped map is
        // equal.
        return o instanceof MapWrapper ? raw.equals(((MapWrapper<?, ?>) o).raw) : raw.equals(o);
    }

    @Override
    public int hashCode() {
        return raw.hashCode();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
