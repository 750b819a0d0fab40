/*
 * Function whose apply dispatches on the code fixed at construction. Code 0 treats b as a Function
 * and passes it with the input to CollStreamUtil.c. Any other code passes the input and b, cast to
 * String, to CollUtil.c.
 */
package cn.hutool.core.collection;

import java.util.function.Function;

public final class c_2<T, R> implements Function<T, R> {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public c_2(final Object b, final int a) {
        this.a = a;
        this.b = b;
    }

    /**
     * andThen and compose keep the interface defaults for every code.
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
        switch (this.a) {
            case 0:
                // b must hold a Function here, or the cast throws ClassCastException.
                return (R) CollStreamUtil.c((Function) this.b, t);
            default:
                return (R) CollUtil.c(t, (String) this.b);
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
