// Stands in for hutool-core 5.8's cn.hutool.core.annotation.Hierarchical: something placed by vertical then horizontal
// distance; compareTo's default body is o0_2.a, as desugaring moved it.
package cn.hutool.core.annotation;

import java.util.Comparator;

public interface Hierarchical extends Comparable<Hierarchical> {
    Comparator<Hierarchical> DEFAULT_HIERARCHICAL_COMPARATOR = Comparator
            .comparing(Hierarchical::getVerticalDistance)
            .thenComparing(Hierarchical::getHorizontalDistance);

    @Override
    default int compareTo(Hierarchical o) {
        return o0_2.a(this, o);
    }

    Object getRoot();

    int getVerticalDistance();

    int getHorizontalDistance();

    @FunctionalInterface
    interface Selector {
        // Keeps the nearer one; on a tie, the one seen first.
        Selector NEAREST_AND_OLDEST_PRIORITY = new Selector() {
            @Override
            public <T extends Hierarchical> T choose(T oldAnnotation, T newAnnotation) {
                return newAnnotation.getVerticalDistance() < oldAnnotation.getVerticalDistance() ? newAnnotation : oldAnnotation;
            }
        };

        <T extends Hierarchical> T choose(T prev, T next);
    }
}
