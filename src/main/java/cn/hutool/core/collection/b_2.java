/*
 * Predicate that accepts an element only when it is not null.
 */
package cn.hutool.core.collection;

import java.util.function.Predicate;

public final class b_2<E> implements Predicate<E> {

    @Override
    public final boolean test(E e) {
        return e != null;
    }

}
