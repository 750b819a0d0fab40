// Stands in for hutool-core 5.8's cn.hutool.core.map.multi.AbsCollValueMap: a map of keys to value collections;
// a is R8's name for putAllValues' "value -> putValue(key, value)".
package cn.hutool.core.map.multi;

import cn.hutool.core.map.MapWrapper;

import java.util.Collection;
import java.util.Map;

public abstract class AbsCollValueMap<K, V, C extends Collection<V>> extends MapWrapper<K, C> {
    private static final long serialVersionUID = 1L;

    public AbsCollValueMap(Map<K, C> raw) {
        super(raw);
    }

    protected abstract C createCollection();

    public void putValue(K key, V value) {
        C collection = this.get(key);
        if (null == collection) {
            collection = createCollection();
            this.put(key, collection);
        }
        collection.add(value);
    }

    @SuppressWarnings("unchecked")
    public static void a(AbsCollValueMap map, Object key, Object value) {
        map.putValue(key, value);
    }
}
