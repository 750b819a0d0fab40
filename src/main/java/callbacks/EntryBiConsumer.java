package callbacks;

import cn.hutool.core.map.BiMap;

import java.util.function.BiConsumer;

// Key/value callback over a captured BiMap. Kind 1 (the one BiMap builds) mirrors each pair into its inverse.
public final class EntryBiConsumer implements BiConsumer {
    public final Object target;
    public final int kind;

    public EntryBiConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object key, Object value) {
        BiMap.a((BiMap) target, key, value);
    }
}
