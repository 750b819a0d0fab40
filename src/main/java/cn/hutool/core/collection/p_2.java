/*
 * Serializable, stateless Func1 whose call sends each input to IterUtil.a;
 * callWithRuntimeException delegates to Func1Defaults.
 */
package cn.hutool.core.collection;

import cn.hutool.core.lang.func.Func1;

import funcs.Func1Defaults;

import java.io.Serializable;

public final class p_2<T> implements Func1<T, Object>, Serializable {

    @Override
    public final Object call(final T t) {
        return IterUtil.a(t);
    }

    @Override
    public final Object callWithRuntimeException(final T t) {
        return Func1Defaults.callWithRuntimeException(this, t);
    }
}
