// Stands in for desugar_jdk_libs' j$.util.Comparator$-CC: Comparator's static methods taking j$ functional types.
package j$.util;

import j$.util.function.Function;

import java.util.Comparator;
import java.util.Objects;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    // Comparator.comparing: orders by the Comparable key the extractor gives.
    public static <T, U extends Comparable<? super U>> Comparator<T> comparing(Function<? super T, ? extends U> keyExtractor) {
        Objects.requireNonNull(keyExtractor);
        return (c1, c2) -> keyExtractor.apply(c1).compareTo(keyExtractor.apply(c2));
    }
}
