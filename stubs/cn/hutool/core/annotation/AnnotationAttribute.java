// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AnnotationAttribute: one attribute method of an annotation.
package cn.hutool.core.annotation;

import cn.hutool.core.util.ReflectUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Defaults derive name, types and value from getAttribute's method, invoking it on getAnnotation
 * for the value.
 */
public interface AnnotationAttribute {
    Annotation getAnnotation();

    Method getAttribute();

    default Class<?> getAnnotationType() {
        return getAttribute().getDeclaringClass();
    }

    default String getAttributeName() {
        return getAttribute().getName();
    }

    default Object getValue() {
        return ReflectUtil.invoke(getAnnotation(), getAttribute());
    }

    boolean isValueEquivalentToDefaultValue();

    default Class<?> getAttributeType() {
        return getAttribute().getReturnType();
    }

    default <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return getAttribute().getAnnotation(annotationType);
    }
}
