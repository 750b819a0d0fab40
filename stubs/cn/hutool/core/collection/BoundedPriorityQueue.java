// Stands in for hutool-core 5.8's cn.hutool.core.collection.BoundedPriorityQueue: its queue comparator (R8 name a),
// which reverses the given order (or the natural one) so the queue head is the element to drop.
package cn.hutool.core.collection;

import java.util.Comparator;

public final class BoundedPriorityQueue {
    private BoundedPriorityQueue() {
    }

    @SuppressWarnings("unchecked")
    public static <E> int a(E o1, E o2, Comparator<? super E> comparator) {
        int cResult;
        if (comparator != null) {
            cResult = comparator.compare(o1, o2);
        } else {
            cResult = ((Comparable<E>) o1).compareTo(o2);
        }
        return -cResult;
    }
}
