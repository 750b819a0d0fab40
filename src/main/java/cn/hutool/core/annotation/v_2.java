/*
 * Tests by the rule chosen at construction. Kind 0 accepts any non-null value, after casting it to
 * Annotation. Any other kind delegates to FieldAnnotationScanner.a.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;

import java.util.function.Predicate;

import java.lang.annotation.Annotation;

// Predicate whose test is selected by a
public final class v_2 implements Predicate {
    public final int a;

    public v_2(int kind) {
        a = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (a) {
            case 0:
                return ((Annotation) object) != null;
            default:
                return FieldAnnotationScanner.a((Annotation) object);
        }
    }
}
