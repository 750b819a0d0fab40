// Stands in for hutool-core 5.8's cn.hutool.core.lang.Opt (an Optional that allows null values to be mapped away),
// with the java.util.function types the code passes it.
package cn.hutool.core.lang;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import java.util.Objects;

public class Opt<T> {
    private static final Opt<?> EMPTY = new Opt<>(null);

    private final T value;

    private Opt(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Opt<T> empty() {
        return (Opt<T>) EMPTY;
    }

    public static <T> Opt<T> ofNullable(T value) {
        return value == null ? empty() : new Opt<>(value);
    }

    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Opt<T> filter(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        if (isEmpty()) {
            return this;
        }
        return predicate.test(value) ? this : empty();
    }

    public <U> Opt<U> map(Function<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);
        if (isEmpty()) {
            return empty();
        }
        return Opt.ofNullable(mapper.apply(value));
    }

    public Opt<T> peek(Consumer<T> action) {
        Objects.requireNonNull(action);
        if (isEmpty()) {
            return Opt.empty();
        }
        action.accept(value);
        return this;
    }

    public T orElse(T other) {
        return isPresent() ? value : other;
    }

    public T orElseGet(Supplier<? extends T> supplier) {
        return isPresent() ? value : supplier.get();
    }
}
