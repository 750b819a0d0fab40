// Stands in for desugar_jdk_libs' j$.util.function.IntConsumer: java.util.function.IntConsumer under the j$ name.
package j$.util.function;

import java.util.Objects;

@FunctionalInterface
public interface IntConsumer {
    void accept(int value);

    default IntConsumer andThen(IntConsumer after) {
        Objects.requireNonNull(after);
        return t -> {
            accept(t);
            after.accept(t);
        };
    }
}
