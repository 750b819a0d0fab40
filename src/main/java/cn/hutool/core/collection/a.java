/*
 * Passes both compared values, with the comparator given at construction, to
 * BoundedPriorityQueue.a and returns that int unchanged.
 */
package cn.hutool.core.collection;

import java.util.Comparator;

public final class a<T> implements Comparator<T> {

    public final Comparator<? super T> a;

    public a(Comparator<? super T> comparator) {
        this.a = comparator;
    }

    @Override
    public final int compare(T o1, T o2) {
        return BoundedPriorityQueue.a(o1, o2, this.a);
    }
}
