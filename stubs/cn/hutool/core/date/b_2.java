// Stands in for an R8 lambda holder in hutool's cn.hutool.core.date package: a Supplier; index 1 (the only one the code
// builds) is "Collections::emptyList".
package cn.hutool.core.date;

import java.util.function.Supplier;

import java.util.Collections;

public final class b_2 implements Supplier {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object get() {
        return Collections.emptyList();
    }
}
