/*
 * Static comparison helpers for Hierarchical. b uses the first object's compareTo and casts the
 * second. a uses Hierarchical.DEFAULT_HIERARCHICAL_COMPARATOR.
 */
package cn.hutool.core.annotation;

public final class o0_2 {

    public static int b(Hierarchical hierarchical, Object object) {
        return hierarchical.compareTo((Hierarchical) object);
    }

    public static int a(Hierarchical hierarchical, Hierarchical hierarchical2) {
        return Hierarchical.DEFAULT_HIERARCHICAL_COMPARATOR.compare(hierarchical, hierarchical2);
    }
}
