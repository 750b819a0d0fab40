/*
 * Serializable Func1 whose call passes the input and the stored string to IterUtil.b and casts the
 * result to K; the runtime-exception variant delegates to Func1Defaults.
 */
package cn.hutool.core.collection;

import cn.hutool.core.lang.func.Func1;

import funcs.Func1Defaults;

import java.io.Serializable;

public final class s_2<T, K> implements Func1<T, K>, Serializable {

    public final String a;

    public s_2(final String a) {
        this.a = a;
    }

    @Override
    public final K call(final T t) {
        return (K) IterUtil.b(t, this.a);
    }

    @Override
    public final K callWithRuntimeException(final T t) {
        return (K) Func1Defaults.callWithRuntimeException(this, t);
    }
}
