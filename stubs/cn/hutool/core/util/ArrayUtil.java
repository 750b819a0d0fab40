// Stands in for hutool-core 5.8's cn.hutool.core.util.ArrayUtil: isNotEmpty and two lambda bodies (R8 names b, e).
package cn.hutool.core.util;

import cn.hutool.core.lang.Editor;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return null != array && array.length != 0;
    }

    // join(array, conjunction, editor)'s "(t) -> String.valueOf(editor.edit(t))".
    public static CharSequence b(Editor editor, Object t) {
        return String.valueOf(editor.edit(t));
    }

    // nullToEmpty(String[])'s "t -> null == t ? "" : t".
    public static String e(String t) {
        return null == t ? "" : t;
    }
}
