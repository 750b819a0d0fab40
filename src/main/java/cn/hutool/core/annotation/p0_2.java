/*
 * Static helpers for SynthesizedAggregateAnnotation. b and c return 0 for any argument, even null.
 * a returns the argument's runtime class and throws on null.
 */
package cn.hutool.core.annotation;

public final class p0_2 {

    public static int b(SynthesizedAggregateAnnotation synthesizedAggregateAnnotation) {
        return 0;
    }

    public static int c(SynthesizedAggregateAnnotation synthesizedAggregateAnnotation) {
        return 0;
    }

    public static Class a(SynthesizedAggregateAnnotation synthesizedAggregateAnnotation) {
        return synthesizedAggregateAnnotation.getClass();
    }
}
