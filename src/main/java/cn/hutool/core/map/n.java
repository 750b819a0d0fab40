/*
 * BiConsumer that passes each Integer key and TreeEntryNode value, together with the LinkedHashMap
 * given at construction, to LinkedForestMap.TreeEntryNode.n.
 */
package cn.hutool.core.map;

import java.util.function.BiConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n<T, U> implements BiConsumer<T, U> {

    public final Map a;

    public n(final LinkedHashMap a) {
        this.a = a;
    }

    @Override
    public final void accept(final T key, final U node) {
        LinkedForestMap.TreeEntryNode.n(this.a, (Integer) key, (LinkedForestMap.TreeEntryNode) node);
    }
}
