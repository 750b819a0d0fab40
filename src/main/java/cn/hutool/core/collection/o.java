/*
 * Function choosing its mapping by code. Code 0 sends the input to IterUtil.h, code 1 turns a File
 * into its absolute path string, and any other code returns a Map's key set. andThen and compose
 * keep the interface defaults for all codes.
 */
package cn.hutool.core.collection;

import java.util.function.Function;

import java.io.File;
import java.util.Map;

public final class o<T, R> implements Function<T, R> {

    /** 实现编号，按此分派 */
    public final int a;

    public o(final int a) {
        this.a = a;
    }

    @Override
    public final <V> Function<T, V> andThen(final Function<? super R, ? extends V> after) {
        switch (this.a) {
            case 0:
                return Function.super.andThen(after);
            case 1:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public final R apply(final T t) {
        switch (this.a) {
            case 0:
                return (R) IterUtil.h(t);
            case 1:
                return (R) ((File) t).getAbsolutePath();
            default:
                // keySet is a view backed by the map, so later changes to the map show through the
                // returned set.
                return (R) ((Map) t).keySet();
        }
    }

    @Override
    public final <V> Function<V, R> compose(final Function<? super V, ? extends T> before) {
        switch (this.a) {
            case 0:
                return Function.super.compose(before);
            case 1:
                return Function.super.compose(before);
            default:
                return Function.super.compose(before);
        }
    }
}
