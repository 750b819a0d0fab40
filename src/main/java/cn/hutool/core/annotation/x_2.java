/*
 * Predicate with three rules set at construction. Kind 0 accepts non-null values cast to
 * Annotation, and kind 1 delegates an Annotation to GenericAnnotationScanner.d. Any other kind
 * accepts a Method only when ModifierUtil reports it static.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.util.ModifierUtil;

import java.util.function.Predicate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

// Predicate whose test is selected by a
public final class x_2 implements Predicate {
    public final int a;

    public x_2(int kind) {
        a = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (a) {
            case 0:
                return ((Annotation) object) != null;
            case 1:
                return GenericAnnotationScanner.d((Annotation) object);
            default:
                return ModifierUtil.isStatic((Method) object);
        }
    }
}
