// Stands in for hutool-core 5.8's cn.hutool.core.collection.CollStreamUtil: two lambda bodies (R8 names c, d).
package cn.hutool.core.collection;

import cn.hutool.core.lang.Opt;

import java.util.function.Function;

public final class CollStreamUtil {
    private CollStreamUtil() {
    }

    // toIdentityMap's key function "(v) -> Opt.ofNullable(v).map(key).get()".
    public static Object c(Function key, Object v) {
        return Opt.ofNullable(v).map(key).get();
    }

    // group2Map's merge "(l, r) -> l": the first value wins.
    public static Object d(Object l, Object r) {
        return l;
    }
}
