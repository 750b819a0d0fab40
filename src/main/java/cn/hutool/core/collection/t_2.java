/*
 * Returns the given IterableIter itself, widened to its Iterator type.
 */
package cn.hutool.core.collection;

import java.util.Iterator;

public final class t_2<K> {

    public static <K> Iterator<K> a(IterableIter<K> iterableIterator) {
        return iterableIterator;
    }
}
