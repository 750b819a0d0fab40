/*
 * Copies each entry of a String-to-AnnotationAttribute map onto a synthesized annotation through
 * setAttribute. The CollUtil.isNotEmpty check means a null or empty map leaves the annotation
 * untouched.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.collection.CollUtil;

import java.util.function.BiConsumer;

import java.util.Map;

public final class r0_2 {

    public static void a(SynthesizedAnnotation synthesizedAnnotation, Map map) {
        if (CollUtil.isNotEmpty(map)) {
            map.forEach(
                    (BiConsumer<String, AnnotationAttribute>) (str, annotationAttribute) -> synthesizedAnnotation.setAttribute(str,
                    annotationAttribute));
        }
    }
}
