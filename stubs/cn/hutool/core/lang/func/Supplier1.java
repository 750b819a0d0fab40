// Stands in for hutool-core 5.8's cn.hutool.core.lang.func.Supplier1: a supplier taking one parameter; toSupplier's
// body is app.func.SupplierBinder, as desugaring moved it.
package cn.hutool.core.lang.func;

import app.func.SupplierBinder;

import java.util.function.Supplier;

@FunctionalInterface
public interface Supplier1<T, P1> {
    T get(P1 p1);

    default Supplier<T> toSupplier(P1 p1) {
        return SupplierBinder.bind(this, p1);
    }
}
