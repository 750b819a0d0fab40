// Stands in for hutool-core 5.8's cn.hutool.core.comparator.CompareUtil: comparison by a comparator or, without one,
// natural order with null first.
package cn.hutool.core.comparator;

import java.util.Comparator;

public final class CompareUtil {
    private CompareUtil() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> int compare(T c1, T c2, Comparator<T> comparator) {
        if (null == comparator) {
            return compare((Comparable) c1, (Comparable) c2);
        }
        return comparator.compare(c1, c2);
    }

    public static <T extends Comparable<? super T>> int compare(T c1, T c2) {
        if (c1 == c2) {
            return 0;
        } else if (c1 == null) {
            return -1;
        } else if (c2 == null) {
            return 1;
        }
        return c1.compareTo(c2);
    }
}
