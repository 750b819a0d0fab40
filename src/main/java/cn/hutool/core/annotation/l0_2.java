/*
 * Chooses one of three tests by the kind number passed to the constructor. This lets one Predicate
 * class stand in for several unrelated checks.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.util.CharUtil;

import java.util.function.Predicate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

// Predicate whose test is selected by a
public final class l0_2 implements Predicate {
    public final int a;

    public l0_2(int kind) {
        a = kind;
    }

    @Override
    public final boolean test(Object object) {
        // Kind 0 casts the argument to Method and kind 1 casts it to Annotation. Every other kind,
        // including negative ones, unboxes a Character, so a null argument throws a
        // NullPointerException. An argument of the wrong type fails with a ClassCastException.
        switch (a) {
            case 0:
                Method method = (Method) object;
                return AnnotationUtil.isAttributeMethod(method);
            case 1:
                Annotation annotation = (Annotation) object;
                return ElementAnnotationScanner.c(annotation);
            default:
                return CharUtil.isBlankChar(((Character) object).charValue());
        }
    }
}
