// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AbstractAnnotationSynthesizer: loads the synthesized
// annotations, then runs every post-processor over each of them (lambda bodies c and b, through holders b_2 and d_2).
package cn.hutool.core.annotation;


import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractAnnotationSynthesizer<T> implements AnnotationSynthesizer {
    protected final T source;
    protected final Map<Class<? extends Annotation>, SynthesizedAnnotation> synthesizedAnnotationMap;
    private final Map<Class<? extends Annotation>, Annotation> synthesizedProxyAnnotations = new LinkedHashMap<>();
    protected final Hierarchical.Selector annotationSelector;
    protected final Collection<SynthesizedAnnotationPostProcessor> postProcessors;

    /**
     * This stub stores a null source or selector without complaint, unlike hutool, whose
     * constructor asserts that they are not null and throws IllegalArgumentException.
     */
    protected AbstractAnnotationSynthesizer(T source, Hierarchical.Selector annotationSelector, Collection<SynthesizedAnnotationPostProcessor> annotationPostProcessors) {
        this.source = source;
        this.annotationSelector = annotationSelector;
        final List<SynthesizedAnnotationPostProcessor> sorted = new ArrayList<>(annotationPostProcessors);
        Collections.sort(sorted);
        this.postProcessors = Collections.unmodifiableList(sorted);
        this.synthesizedAnnotationMap = Collections.unmodifiableMap(loadAnnotations());
        postProcessors.forEach(new b_2(this, 0));
    }

    // "processor -> synthesizedAnnotationMap.values().forEach(synthesized -> processor.process(synthesized, this))".
    public static void c(AbstractAnnotationSynthesizer synthesizer, SynthesizedAnnotationPostProcessor processor) {
        synthesizer.synthesizedAnnotationMap.values().forEach(new d_2(0, synthesizer, processor));
    }

    // "synthesized -> processor.process(synthesized, this)".
    public static void b(AbstractAnnotationSynthesizer synthesizer, SynthesizedAnnotationPostProcessor processor, SynthesizedAnnotation synthesized) {
        processor.process(synthesized, synthesizer);
    }

    protected abstract Map<Class<? extends Annotation>, SynthesizedAnnotation> loadAnnotations();

    protected abstract <A extends Annotation> A synthesize(Class<A> annotationType, SynthesizedAnnotation annotation);

    @Override
    public SynthesizedAnnotation getSynthesizedAnnotation(Class<?> annotationType) {
        return synthesizedAnnotationMap.get(annotationType);
    }

    // The proxy of the type's synthesized annotation, made once.
    @SuppressWarnings("unchecked")
    @Override
    public <A extends Annotation> A synthesize(Class<A> annotationType) {
        synchronized (synthesizedProxyAnnotations) {
            A annotation = (A) synthesizedProxyAnnotations.get(annotationType);
            if (annotation == null) {
                annotation = synthesize(annotationType, synthesizedAnnotationMap.get(annotationType));
                synthesizedProxyAnnotations.put(annotationType, annotation);
            }
            return annotation;
        }
    }
}
