// Stands in for hutool-core 5.8's cn.hutool.core.annotation.CacheableAnnotationAttribute: an attribute whose value is read once.
package cn.hutool.core.annotation;

import cn.hutool.core.util.ReflectUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Objects;

public class CacheableAnnotationAttribute implements AnnotationAttribute {
    private volatile boolean valueInvoked;
    private Object value;
    private final Annotation annotation;
    private final Method attribute;

    /**
     * A null annotation or method fails here with NullPointerException from
     * Objects.requireNonNull, while hutool's constructor checks both with its Assert.notNull and
     * throws IllegalArgumentException.
     */
    public CacheableAnnotationAttribute(Annotation annotation, Method attribute) {
        this.annotation = Objects.requireNonNull(annotation, "annotation must not null");
        this.attribute = Objects.requireNonNull(attribute, "attribute must not null");
    }

    @Override
    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public Method getAttribute() {
        return attribute;
    }

    @Override
    public Object getValue() {
        if (!valueInvoked) {
            synchronized (this) {
                if (!valueInvoked) {
                    value = ReflectUtil.invoke(annotation, attribute);
                    valueInvoked = true;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isValueEquivalentToDefaultValue() {
        return Objects.deepEquals(getValue(), attribute.getDefaultValue());
    }
}
