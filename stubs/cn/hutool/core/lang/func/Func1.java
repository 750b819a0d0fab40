// Stands in for hutool-core 5.8's cn.hutool.core.lang.func.Func1: a serializable one-argument function that may throw;
// its default method's body is funcs.Func1Defaults, as desugaring moved it.
package cn.hutool.core.lang.func;

import funcs.Func1Defaults;

import java.io.Serializable;

@FunctionalInterface
public interface Func1<P, R> extends Serializable {
    R call(P parameter) throws Exception;

    default R callWithRuntimeException(P parameter) {
        return Func1Defaults.callWithRuntimeException(this, parameter);
    }
}
