// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AnnotationSynthesizer: holds synthesized annotations by type.
package cn.hutool.core.annotation;

import java.lang.annotation.Annotation;

public interface AnnotationSynthesizer {
    SynthesizedAnnotation getSynthesizedAnnotation(Class<?> annotationType);

    <T extends Annotation> T synthesize(Class<T> annotationType);
}
