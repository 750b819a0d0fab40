/*
 * Function that captures a Class b. Kind 0 passes b and the argument, cast to Annotation, to
 * AnnotationUtil.d. Any other kind passes b and the argument, cast to Class, to EnumConverter.e.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.convert.impl.EnumConverter;

import java.util.function.Function;

import java.lang.annotation.Annotation;

// Function over the captured type b, selected by a
public final class w_2 implements Function {
    public final int a;
    public final Class b;

    public w_2(Class type, int kind) {
        a = kind;
        b = type;
    }

    @Override
    public final Object apply(Object object) {
        if (a == 0) {
            Annotation annotation = (Annotation) object;
            return AnnotationUtil.d(b, annotation);
        }
        Class cls = (Class) object;
        return EnumConverter.e(b, cls);
    }
}
