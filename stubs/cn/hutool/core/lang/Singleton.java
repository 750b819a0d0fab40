// Stands in for hutool-core 5.8's cn.hutool.core.lang.Singleton: the singleton pool's compute lambda (R8 name a).
package cn.hutool.core.lang;

import cn.hutool.core.lang.func.Func0;

public final class Singleton {
    private Singleton() {
    }

    // get(key, supplier)'s "(k) -> supplier.callWithRuntimeException()".
    public static Object a(Func0 supplier, String key) {
        return supplier.callWithRuntimeException();
    }
}
