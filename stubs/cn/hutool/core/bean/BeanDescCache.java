// Stands in for hutool-core 5.8's cn.hutool.core.bean.BeanDescCache: the cache's loader lambda (R8 name a).
package cn.hutool.core.bean;

import cn.hutool.core.lang.func.Func0;

public final class BeanDescCache {
    private BeanDescCache() {
    }

    // getBeanDesc's "(key) -> supplier.callWithRuntimeException()".
    public static Object a(Func0 supplier, Class<?> key) {
        return supplier.callWithRuntimeException();
    }
}
