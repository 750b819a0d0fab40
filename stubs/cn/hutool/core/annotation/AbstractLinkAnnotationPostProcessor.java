// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AbstractLinkAnnotationPostProcessor: finds the attributes
// that a @Link ties to another annotation's attribute and hands each pair on; lambda bodies a, b and c under R8's names.
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import java.lang.annotation.Annotation;
import java.util.Arrays;

public abstract class AbstractLinkAnnotationPostProcessor implements SynthesizedAnnotationPostProcessor {
    protected abstract RelationType[] processTypes();

    protected abstract void processLinkedAttribute(AnnotationSynthesizer synthesizer, Link annotation,
                                                   SynthesizedAnnotation originalAnnotation, AnnotationAttribute originalAttribute,
                                                   SynthesizedAnnotation linkedAnnotation, AnnotationAttribute linkedAttribute);

    // process' "(originalAttributeName, originalAttribute) -> ...": a linked attribute whose Link type is handled here
    // and whose target annotation is in the synthesis is processed.
    public static void b(AbstractLinkAnnotationPostProcessor processor, AnnotationSynthesizer synthesizer, SynthesizedAnnotation synthesizedAnnotation,
                         String originalAttributeName, AnnotationAttribute originalAttribute) {
        final Link link = processor.getLinkAnnotation(originalAttribute, processor.processTypes());
        if (link == null) {
            return;
        }
        final SynthesizedAnnotation linkedAnnotation = processor.getLinkedAnnotation(link, synthesizer, synthesizedAnnotation.annotationType());
        if (linkedAnnotation == null) {
            return;
        }
        final AnnotationAttribute linkedAttribute = linkedAnnotation.getAttributes().get(link.attribute());
        processor.processLinkedAttribute(synthesizer, link, synthesizedAnnotation, synthesizedAnnotation.getAttributes().get(originalAttributeName),
                linkedAnnotation, linkedAttribute);
    }

    protected Link getLinkAnnotation(AnnotationAttribute attribute, RelationType... relationTypes) {
        return (Link) Opt.ofNullable(attribute)
                .map(new e_2(attribute, 0))
                .filter(new f_2(relationTypes, 0))
                .get();
    }

    // getLinkAnnotation's "t -> AnnotationUtil.getSynthesizedAnnotation(attribute.getAttribute(), Link.class)".
    public static Link a(AnnotationAttribute attribute, AnnotationAttribute t) {
        return AnnotationUtil.getSynthesizedAnnotation(attribute.getAttribute(), Link.class);
    }

    // getLinkAnnotation's "a -> ArrayUtil.contains(relationTypes, a.type())".
    public static boolean c(RelationType[] relationTypes, Link a) {
        return Arrays.asList(relationTypes).contains(a.type());
    }

    protected SynthesizedAnnotation getLinkedAnnotation(Link annotation, AnnotationSynthesizer synthesizer, Class<? extends Annotation> defaultType) {
        final Class<?> targetAnnotationType = annotation.annotation() == Annotation.class ? defaultType : annotation.annotation();
        return synthesizer.getSynthesizedAnnotation(targetAnnotationType);
    }
}
