package app.func;

import cn.hutool.core.lang.func.Supplier1;

import java.util.function.Supplier;

// Supplier1's default toSupplier, moved here by desugaring.
public final class SupplierBinder {

    private SupplierBinder() {
    }

    // A supplier that asks the given one for its value for p1 on every get.
    public static <T, P1> Supplier<T> bind(Supplier1<T, P1> supplier, P1 p1) {
        return () -> supplier.get(p1);
    }
}
