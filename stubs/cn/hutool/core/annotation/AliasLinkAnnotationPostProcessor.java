// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AliasLinkAnnotationPostProcessor: processAttribute's lambda
// (R8 name e), which wraps the target attribute together with the original one.
package cn.hutool.core.annotation;

import java.util.function.BinaryOperator;

public final class AliasLinkAnnotationPostProcessor {
    private AliasLinkAnnotationPostProcessor() {
    }

    // "t -> t.replaceAttribute(target.getAttributeName(), old -> wrapping.apply(old, originalAttribute))".
    public static void e(AnnotationAttribute target, BinaryOperator<AnnotationAttribute> wrapping, AnnotationAttribute originalAttribute, SynthesizedAnnotation t) {
        t.replaceAttribute(target.getAttributeName(), old -> wrapping.apply(old, originalAttribute));
    }
}
