/*
 * Serializable Func1 holding one string, which call passes with each input to IterUtil.g;
 * callWithRuntimeException delegates to Func1Defaults.
 */
package cn.hutool.core.collection;

import cn.hutool.core.lang.func.Func1;

import funcs.Func1Defaults;

import java.io.Serializable;

public final class r_2<T> implements Func1<T, Object>, Serializable {

    public final String a;

    public r_2(final String a) {
        this.a = a;
    }

    @Override
    public final Object call(final T t) {
        return IterUtil.g(t, this.a);
    }

    @Override
    public final Object callWithRuntimeException(final T t) {
        return Func1Defaults.callWithRuntimeException(this, t);
    }
}
