package cn.hutool.core.map;

import cn.hutool.core.stream.CollectorUtil;

import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class i_2<K, V> implements BiConsumer<K, V> {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public i_2(final Object b, final int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void accept(final K key, final V value) {
        // Code 0 re-puts TreeEntry value into ForestMap b, as in ForestMapDefaults.q. Any other code needs key to
        // be a StringJoiner and b a Function.
        switch (this.a) {
            case 0:
                ForestMapDefaults.q((ForestMap) this.b, key, (TreeEntry) value);
                break;
            default:
                CollectorUtil.n((Function) this.b, (StringJoiner) key, value);
        }
    }

    @Override
    public final BiConsumer<K, V> andThen(final BiConsumer<? super K, ? super V> after) {
        switch (this.a) {
            case 0:
                return BiConsumer.super.andThen(after);
            default:
                return BiConsumer.super.andThen(after);
        }
    }
}
