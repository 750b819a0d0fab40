// Stands in for hutool-core 5.8's cn.hutool.core.annotation.SynthesizedAggregateAnnotation: annotations (and their
// meta-annotations) aggregated into one synthesis; the default bodies live in p0_2, as desugaring moved them.
package cn.hutool.core.annotation;

import java.lang.annotation.Annotation;

@SuppressWarnings("unchecked")
public interface SynthesizedAggregateAnnotation extends Annotation, Hierarchical, AnnotationSynthesizer {
    @Override
    default int getVerticalDistance() {
        return p0_2.b(this);
    }

    @Override
    default int getHorizontalDistance() {
        return p0_2.c(this);
    }

    <T extends Annotation> T getAnnotation(Class<T> annotationType);

    @Override
    default Class<? extends Annotation> annotationType() {
        return p0_2.a(this);
    }

    Object getAttributeValue(String attributeName, Class<?> attributeType);
}
