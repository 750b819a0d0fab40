/*
 * BiFunction that passes its stored BiFunction and stored object to ReferenceConcurrentMap.d. The
 * first argument is cast to java.lang.ref.Reference and the second is passed as is.
 */
package cn.hutool.core.map;

import java.util.function.BiFunction;

import java.lang.ref.Reference;

public final class w_2<T, U, R> implements BiFunction<T, U, R> {

    public final BiFunction a;

    public final Object b;

    public w_2(final Object b, final BiFunction a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final R apply(final T reference, final U value) {
        return (R) ReferenceConcurrentMap.d(this.a, this.b, (Reference) reference, value);
    }
}
