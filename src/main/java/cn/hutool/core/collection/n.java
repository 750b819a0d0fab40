/*
 * Serializable Func1 whose call passes each input and the string given at construction to
 * IterUtil.c; callWithRuntimeException delegates to Func1Defaults with this instance.
 */
package cn.hutool.core.collection;

import cn.hutool.core.lang.func.Func1;

import funcs.Func1Defaults;

import java.io.Serializable;

public final class n<T> implements Func1<T, Object>, Serializable {

    public final String a;

    public n(final String a) {
        this.a = a;
    }

    @Override
    public final Object call(final T t) {
        return IterUtil.c(t, this.a);
    }

    @Override
    public final Object callWithRuntimeException(final T t) {
        return Func1Defaults.callWithRuntimeException(this, t);
    }
}
