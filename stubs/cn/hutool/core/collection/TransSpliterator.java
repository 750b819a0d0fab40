// Stands in for hutool-core 5.8's cn.hutool.core.collection.TransSpliterator: a spliterator viewed through a function;
// a and b are R8's names for tryAdvance's and forEachRemaining's "e -> action.accept(function.apply(e))".
package cn.hutool.core.collection;

import java.util.function.Consumer;
import java.util.function.Function;

import java.util.Spliterator;

public class TransSpliterator<F, T> implements Spliterator<T> {
    private final Spliterator<F> fromSpliterator;
    private final Function<? super F, ? extends T> function;

    public TransSpliterator(Spliterator<F> fromSpliterator, Function<? super F, ? extends T> function) {
        this.fromSpliterator = fromSpliterator;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(java.util.function.Consumer<? super T> action) {
        final Consumer<T> sink = action::accept;
        return fromSpliterator.tryAdvance(e -> a(this, sink, e));
    }

    @Override
    public void forEachRemaining(java.util.function.Consumer<? super T> action) {
        final Consumer<T> sink = action::accept;
        fromSpliterator.forEachRemaining(e -> b(this, sink, e));
    }

    @Override
    public Spliterator<T> trySplit() {
        final Spliterator<F> split = fromSpliterator.trySplit();
        return split != null ? new TransSpliterator<>(split, function) : null;
    }

    @Override
    public long estimateSize() {
        return fromSpliterator.estimateSize();
    }

    @Override
    public int characteristics() {
        return fromSpliterator.characteristics() & ~(Spliterator.DISTINCT | Spliterator.NONNULL | Spliterator.SORTED);
    }

    @SuppressWarnings("unchecked")
    public static void a(TransSpliterator spliterator, Consumer action, Object e) {
        action.accept(spliterator.function.apply(e));
    }

    @SuppressWarnings("unchecked")
    public static void b(TransSpliterator spliterator, Consumer action, Object e) {
        action.accept(spliterator.function.apply(e));
    }
}
