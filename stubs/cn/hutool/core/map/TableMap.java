/*
 * Stands in for hutool's TableMap (hutool-all stays off the class path): only the shrunk build's
 * static b, the matcher of its key and value look-ups, equal when both are equal or both null.
 */
package cn.hutool.core.map;

import java.util.Objects;

public class TableMap {
    public static boolean b(Object wanted, Object element) {
        return Objects.equals(wanted, element);
    }
}
