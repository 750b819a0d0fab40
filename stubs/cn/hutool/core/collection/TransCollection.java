// Stands in for hutool-core 5.8's cn.hutool.core.collection.TransCollection: a collection viewed through a function;
// a is R8's name for forEach's "(f) -> action.accept(function.apply(f))".
package cn.hutool.core.collection;

import java.util.function.Consumer;
import java.util.function.Function;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class TransCollection<F, T> extends AbstractCollection<T> {
    private final Collection<F> fromCollection;
    private final Function<? super F, ? extends T> function;

    public TransCollection(Collection<F> fromCollection, Function<? super F, ? extends T> function) {
        this.fromCollection = fromCollection;
        this.function = function;
    }

    /**
     * The iterator here has no remove, so removing through it, clear or removeIf throws
     * UnsupportedOperationException, whereas hutool removes from the backing collection.
     */
    @Override
    public Iterator<T> iterator() {
        final Iterator<F> from = fromCollection.iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return from.hasNext();
            }

            @Override
            public T next() {
                return function.apply(from.next());
            }
        };
    }

    @Override
    public int size() {
        return fromCollection.size();
    }

    @SuppressWarnings("unchecked")
    public static void a(TransCollection collection, Consumer action, Object f) {
        action.accept(collection.function.apply(f));
    }
}
