// Stands in for hutool-core 5.8's cn.hutool.core.lang.func.Func0: a serializable no-argument function that may throw;
// its default method's body is app.func.UncheckedCall, as desugaring moved it.
package cn.hutool.core.lang.func;

import app.func.UncheckedCall;

import java.io.Serializable;

@FunctionalInterface
public interface Func0<R> extends Serializable {
    R call() throws Exception;

    default R callWithRuntimeException() {
        return UncheckedCall.call(this);
    }
}
