/*
 * Predicate that holds a Class b and picks one of three static checks at construction. Each check
 * receives b first. Kind 0 takes an Annotation, kind 1 an AnnotationAttribute, and any other kind
 * a Method.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.convert.impl.EnumConverter;

import java.util.function.Predicate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

// Predicate over the captured type b, selected by a
public final class y_2 implements Predicate {
    public final int a;
    public final Class b;

    public y_2(Class type, int kind) {
        a = kind;
        b = type;
    }

    @Override
    public final boolean test(Object object) {
        switch (a) {
            case 0:
                return AnnotationUtil.a(b, (Annotation) object);
            case 1:
                return GenericSynthesizedAnnotation.a(b, (AnnotationAttribute) object);
            default:
                return EnumConverter.d(b, (Method) object);
        }
    }
}
