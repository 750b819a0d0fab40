/*
 * Static comparison helpers for SynthesizedAnnotationPostProcessor. a orders two processors by
 * their order values through CompareUtil, using s0_2 kind 0 to extract the key. b defers to the
 * first processor's compareTo. c returns Integer.MAX_VALUE for every processor, so it ignores its
 * argument.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.comparator.CompareUtil;

import java.util.Comparator;

public final class t0_2 {

    public static int a(SynthesizedAnnotationPostProcessor synthesizedAnnotationPostProcessor, SynthesizedAnnotationPostProcessor synthesizedAnnotationPostProcessor2) {
        return CompareUtil.compare(synthesizedAnnotationPostProcessor, synthesizedAnnotationPostProcessor2, Comparator.comparing(new s0_2(0)));
    }

    public static int b(SynthesizedAnnotationPostProcessor synthesizedAnnotationPostProcessor, Object object) {
        return synthesizedAnnotationPostProcessor.compareTo((SynthesizedAnnotationPostProcessor) object);
    }

    public static int c(SynthesizedAnnotationPostProcessor synthesizedAnnotationPostProcessor) {
        return Integer.MAX_VALUE;
    }
}
