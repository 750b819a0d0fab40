// Stands in for hutool-core 5.8's cn.hutool.core.map.multi.RowKeyTable: a table stored by row, with the lambda bodies
// the code calls (R8 names b, c).
package cn.hutool.core.map.multi;

import java.util.function.Supplier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RowKeyTable<R, C, V> {
    final Map<R, Map<C, V>> raw;
    final Supplier<Map<C, V>> columnBuilder;

    public RowKeyTable(boolean isLinked) {
        this.raw = isLinked ? new LinkedHashMap<>() : new HashMap<>();
        this.columnBuilder = () -> isLinked ? new LinkedHashMap<>() : new HashMap<>();
    }

    public V put(R rowKey, C columnKey, V value) {
        return raw.computeIfAbsent(rowKey, key -> c(this, key)).put(columnKey, value);
    }

    // columnKeys' "(key, value) -> result.add(key)".
    @SuppressWarnings("unchecked")
    public static void b(List result, Object key, Object value) {
        result.add(key);
    }

    // put's "(key) -> columnBuilder.build()": a new, empty row.
    public static <R, C, V> Map<C, V> c(RowKeyTable<R, C, V> table, Object key) {
        return table.columnBuilder.get();
    }
}
