// Stands in for hutool-core 5.8's cn.hutool.core.annotation.SynthesizedAnnotationPostProcessor: a step run over every
// synthesized annotation, in order; the default bodies live in t0_2, as desugaring moved them.
package cn.hutool.core.annotation;

public interface SynthesizedAnnotationPostProcessor extends Comparable<SynthesizedAnnotationPostProcessor> {
    default int order() {
        return t0_2.c(this);
    }

    @Override
    default int compareTo(SynthesizedAnnotationPostProcessor o) {
        return t0_2.a(this, o);
    }

    void process(SynthesizedAnnotation synthesizedAnnotation, AnnotationSynthesizer synthesizer);
}
