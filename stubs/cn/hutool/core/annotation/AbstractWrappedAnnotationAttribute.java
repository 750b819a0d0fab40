// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AbstractWrappedAnnotationAttribute: an attribute that
// wraps another (original) and is linked to a second one.
package cn.hutool.core.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class AbstractWrappedAnnotationAttribute implements AnnotationAttribute {
    protected final AnnotationAttribute original;
    protected final AnnotationAttribute linked;

    protected AbstractWrappedAnnotationAttribute(AnnotationAttribute original, AnnotationAttribute linked) {
        this.original = original;
        this.linked = linked;
    }

    @Override
    public Annotation getAnnotation() {
        return original.getAnnotation();
    }

    @Override
    public Method getAttribute() {
        return original.getAttribute();
    }

    @Override
    public Object getValue() {
        return original.getValue();
    }
}
