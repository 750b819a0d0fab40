package cn.hutool.core.map;

import java.util.function.Function;

import java.util.Map;

public final class d_2<T, R> implements Function<T, R> {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public d_2(final Object b, final int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final <V> Function<T, V> andThen(final Function<? super R, ? extends V> after) {
        // Both branches use the default composition, so only apply depends on the code.
        switch (this.a) {
            case 0:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public final R apply(final T t) {
        // Code 0 returns a Boolean for whether TreeEntry t has child key b, as in ForestMapDefaults.s. Any other
        // code needs t to be a Map.
        switch (this.a) {
            case 0:
                return (R) ForestMapDefaults.s(this.b, (TreeEntry) t);
            default:
                return (R) cn.hutool.core.map.multi.f_2.r(this.b, (Map) t);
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
