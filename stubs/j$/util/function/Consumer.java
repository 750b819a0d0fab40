// Stands in for desugar_jdk_libs' j$.util.function.Consumer: java.util.function.Consumer under the j$ name.
package j$.util.function;

import java.util.Objects;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return t -> {
            accept(t);
            after.accept(t);
        };
    }
}
