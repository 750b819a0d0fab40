/*
 * Combines two values by the rule set at construction. Kind 0 wraps two AnnotationAttribute
 * objects in a new AliasedAnnotationAttribute, keeping their order. Any other kind passes two
 * Integers to Hashids.h.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.codec.Hashids;

import java.util.function.BinaryOperator;

// Binary operator whose combination is selected by a
public final class q_2 implements BinaryOperator {
    public final int a;

    public q_2(int kind) {
        a = kind;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        switch (a) {
            case 0:
                AnnotationAttribute annotationAttribute = (AnnotationAttribute) object;
                AnnotationAttribute annotationAttribute2 = (AnnotationAttribute) object2;
                return new AliasedAnnotationAttribute(annotationAttribute, annotationAttribute2);
        }
        // Every kind except 0 reaches this point, because case 0 returns.
        Integer num = (Integer) object;
        Integer num2 = (Integer) object2;
        return Hashids.h(num, num2);
    }
}
