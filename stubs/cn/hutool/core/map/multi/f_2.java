// Stands in for hutool-core 5.8's cn.hutool.core.map.multi.Table$-CC (R8's f_2): the lambda bodies of Table's default
// methods that the code calls (n, r, s).
package cn.hutool.core.map.multi;

import java.util.Map;

public final class f_2 {
    private f_2() {
    }

    // get(rowKey, columnKey)'s "(map) -> map.get(columnKey)".
    public static Object n(Object columnKey, Map map) {
        return map.get(columnKey);
    }

    // containsRow's and containsColumn's "(map) -> map.containsKey(key)".
    public static Boolean r(Object key, Map map) {
        return map.containsKey(key);
    }

    // getRow's and getColumn's "(map) -> map.get(key)".
    public static Object s(Object key, Map map) {
        return map.get(key);
    }
}
