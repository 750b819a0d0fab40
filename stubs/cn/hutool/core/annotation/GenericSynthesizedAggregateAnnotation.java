// Stands in for hutool-core 5.8's cn.hutool.core.annotation.GenericSynthesizedAggregateAnnotation: source annotations
// and their meta-annotations, each synthesized once (the nearest wins), with aliases resolved; e is R8's name for
// loadAnnotations' scan lambda (reached through holder h0_2).
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import java.util.function.BiConsumer;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GenericSynthesizedAggregateAnnotation extends AbstractAnnotationSynthesizer<List<Annotation>> implements SynthesizedAggregateAnnotation {
    private static final Set<Class<?>> JDK_META_ANNOTATIONS = new HashSet<>(Arrays.asList(
            Target.class, Retention.class, Inherited.class, Documented.class, SuppressWarnings.class, Override.class, Deprecated.class));

    private final Object root;
    private final CacheableSynthesizedAnnotationAttributeProcessor attributeProcessor = new CacheableSynthesizedAnnotationAttributeProcessor();

    public GenericSynthesizedAggregateAnnotation(Annotation... source) {
        // Only the alias post-processor is registered here, so attributes tied together by Link
        // (mirror, alias or force-alias) stay unresolved in this stub. Hutool's default list also
        // registers the mirror-link and alias-link post-processors, which apply those links.
        super(Arrays.asList(source), Hierarchical.Selector.NEAREST_AND_OLDEST_PRIORITY,
                Collections.singletonList(new AliasAnnotationPostProcessor()));
        this.root = this;
    }

    @Override
    protected Map<Class<? extends Annotation>, SynthesizedAnnotation> loadAnnotations() {
        final LinkedHashMap<Class<? extends Annotation>, SynthesizedAnnotation> annotationMap = new LinkedHashMap<>();
        for (int i = 0; i < source.size(); i++) {
            final Annotation sourceAnnotation = source.get(i);
            annotationMap.put(sourceAnnotation.annotationType(), new MetaAnnotation(sourceAnnotation, sourceAnnotation, 0, i));
            scanMetaAnnotations(new h0_2(this, annotationMap, sourceAnnotation), sourceAnnotation.annotationType());
        }
        return annotationMap;
    }

    // MetaAnnotationScanner: the meta-annotations of the type, breadth first, each with its distance (0 = on the type).
    private static void scanMetaAnnotations(BiConsumer<Integer, Annotation> consumer, Class<? extends Annotation> annotationType) {
        final Set<Class<? extends Annotation>> accessed = new HashSet<>();
        List<Class<? extends Annotation>> level = Collections.singletonList(annotationType);
        for (int distance = 0; !level.isEmpty(); distance++) {
            final List<Class<? extends Annotation>> next = new ArrayList<>();
            for (Class<? extends Annotation> type : level) {
                accessed.add(type);
                for (Annotation metaAnnotation : type.getAnnotations()) {
                    if (!JDK_META_ANNOTATIONS.contains(metaAnnotation.annotationType())) {
                        consumer.accept(distance, metaAnnotation);
                        if (!accessed.contains(metaAnnotation.annotationType())) {
                            next.add(metaAnnotation.annotationType());
                        }
                    }
                }
            }
            level = next;
        }
    }

    // "(index, annotation) -> ...": a meta-annotation found at index under sourceAnnotation is added, or replaces one of
    // its type when the selector prefers it.
    public static void e(GenericSynthesizedAggregateAnnotation owner, Map<Class<? extends Annotation>, SynthesizedAnnotation> annotationMap,
                         Annotation sourceAnnotation, Integer index, Annotation annotation) {
        final SynthesizedAnnotation oldAnnotation = annotationMap.get(annotation.annotationType());
        final SynthesizedAnnotation newAnnotation = new MetaAnnotation(sourceAnnotation, annotation, index + 1, annotationMap.size());
        if (oldAnnotation == null) {
            annotationMap.put(annotation.annotationType(), newAnnotation);
        } else {
            annotationMap.put(annotation.annotationType(), owner.annotationSelector.choose(oldAnnotation, newAnnotation));
        }
    }

    @Override
    public Object getRoot() {
        return root;
    }

    @Override
    public Object getAttributeValue(String attributeName, Class<?> attributeType) {
        return attributeProcessor.getAttributeValue(attributeName, attributeType, synthesizedAnnotationMap.values());
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return Opt.ofNullable(annotationType)
                .map(synthesizedAnnotationMap::get)
                .map(SynthesizedAnnotation::getAnnotation)
                .map(annotationType::cast)
                .orElse(null);
    }

    @Override
    protected <T extends Annotation> T synthesize(Class<T> annotationType, SynthesizedAnnotation annotation) {
        return SynthesizedAnnotationProxy.create(annotationType, this, annotation);
    }

    public static class MetaAnnotation extends GenericSynthesizedAnnotation<Annotation, Annotation> {
        protected MetaAnnotation(Annotation root, Annotation annotation, int verticalDistance, int horizontalDistance) {
            super(root, annotation, verticalDistance, horizontalDistance);
        }
    }
}
