// Stands in for hutool-core 5.8's cn.hutool.core.collection.IterableIter: an Iterator that is its own Iterable; the
// default iterator() body is t_2.a, as desugaring moved it.
package cn.hutool.core.collection;

import java.util.Iterator;

public interface IterableIter<T> extends Iterable<T>, Iterator<T> {
    @Override
    default Iterator<T> iterator() {
        return t_2.a(this);
    }
}
