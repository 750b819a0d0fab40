/*
 * Function whose apply dispatches on the code given with the stored object b. ForestMapDefaults.b
 * uses code 0 to learn whether the node it looks up has parent b.
 */
package cn.hutool.core.map;

import java.util.function.BiFunction;
import java.util.function.Function;

import java.util.Map;

public final class e_2<T, R> implements Function<T, R> {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public e_2(final Object b, final int a) {
        this.a = a;
        this.b = b;
    }

    /**
     * andThen and compose keep the Function defaults for every code, so composition does not
     * depend on the dispatch.
     */
    @Override
    public final <V> Function<T, V> andThen(final Function<? super R, ? extends V> after) {
        switch (this.a) {
            case 0:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public final R apply(final T t) {
        // Code 0 returns whether TreeEntry t has parent key b, as in ForestMapDefaults.t. Any other code applies
        // the BiFunction in b to Map.Entry t.
        switch (this.a) {
            case 0:
                return (R) ForestMapDefaults.t(this.b, (TreeEntry) t);
            default:
                // b must hold a BiFunction and t a Map.Entry, or the casts throw
                // ClassCastException.
                return (R) MapUtil.f((BiFunction) this.b, (Map.Entry) t);
        }
    }

    @Override
    public final <V> Function<V, R> compose(final Function<? super V, ? extends T> before) {
        switch (this.a) {
            case 0:
                return Function.super.compose(before);
            default:
                return Function.super.compose(before);
        }
    }
}
