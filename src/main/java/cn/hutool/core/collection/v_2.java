/*
 * Consumer that forwards each value with the two stored objects. Code 0 calls TransCollection.a
 * with b as the TransCollection and c as a Consumer. Any other code calls AbsCollValueMap.a with b
 * as the map and c passed uncast.
 */
package cn.hutool.core.collection;

import cn.hutool.core.map.multi.AbsCollValueMap;

import java.util.function.Consumer;

public final class v_2<T> implements Consumer<T> {

    /** 实现编号，按此分派 */
    public final int a;

    /**
     * Typed Iterable so both a TransCollection and an AbsCollValueMap fit; the cast in accept
     * decides which one a code requires.
     */
    public final Iterable b;

    public final Object c;

    public v_2(final Iterable b, final Object c, final int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void accept(final T value) {
        switch (this.a) {
            case 0:
                TransCollection.a((TransCollection) this.b, (Consumer) this.c, value);
                break;
            default:
                AbsCollValueMap.a((AbsCollValueMap) this.b, this.c, value);
        }
    }

    @Override
    public final Consumer<T> andThen(final Consumer<? super T> after) {
        switch (this.a) {
            case 0:
                return Consumer.super.andThen(after);
            default:
                return Consumer.super.andThen(after);
        }
    }
}
