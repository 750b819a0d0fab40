// Stands in for hutool-core 5.8's cn.hutool.core.annotation.SynthesizedAnnotation: an annotation placed in a synthesis,
// with editable attributes; setAttributes' default body is r0_2.a, as desugaring moved it.
package cn.hutool.core.annotation;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.function.UnaryOperator;

public interface SynthesizedAnnotation extends Annotation, Hierarchical {
    Annotation getAnnotation();

    boolean hasAttribute(String attributeName, Class<?> returnType);

    Map<String, AnnotationAttribute> getAttributes();

    default void setAttributes(Map<String, AnnotationAttribute> attributes) {
        r0_2.a(this, attributes);
    }

    void setAttribute(String attributeName, AnnotationAttribute attribute);

    void replaceAttribute(String attributeName, UnaryOperator<AnnotationAttribute> operator);

    Object getAttributeValue(String attributeName);

    Object getAttributeValue(String attributeName, Class<?> attributeType);
}
