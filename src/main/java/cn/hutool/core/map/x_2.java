/*
 * BiConsumer that can serve as a Map.forEach callback. By code it either puts each pair into b as
 * a ReferenceConcurrentMap (code 0) or passes b as a List, with the pair, to RowKeyTable.b.
 */
package cn.hutool.core.map;

import cn.hutool.core.map.multi.RowKeyTable;

import java.util.function.BiConsumer;

import java.util.List;

public final class x_2<T, U> implements BiConsumer<T, U> {

    /** 实现编号，按此分派 */
    public final int a;

    /**
     * Typed Iterable so both targets fit; the cast in accept decides which kind of object a code
     * requires.
     */
    public final Iterable b;

    public x_2(final Iterable b, final int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final BiConsumer<T, U> andThen(final BiConsumer<? super T, ? super U> after) {
        switch (this.a) {
            case 0:
                return BiConsumer.super.andThen(after);
            default:
                return BiConsumer.super.andThen(after);
        }
    }

    @Override
    public final void accept(final T key, final U value) {
        switch (this.a) {
            case 0:
                ((ReferenceConcurrentMap) this.b).put(key, value);
                break;
            default:
                RowKeyTable.b((List) this.b, key, value);
        }
    }
}
