/*
 * Binds one captured value b to one of two rules. Kind 0 passes b as a Class, with the argument as
 * a SynthesizedAggregateAnnotation, to AnnotationUtil.b. Any other kind passes b and the argument,
 * cast to Map, to f_2.n.
 */
package cn.hutool.core.annotation;

import java.util.function.Function;

import java.util.Map;

// Function over the captured value b, selected by a
public final class t_2 implements Function {
    public final int a;
    public final Object b;

    public t_2(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override
    public final Object apply(Object object) {
        switch (a) {
            case 0:
                return AnnotationUtil.b((Class) b, (SynthesizedAggregateAnnotation) object);
            default:
                return cn.hutool.core.map.multi.f_2.n(b, (Map) object);
        }
    }
}
