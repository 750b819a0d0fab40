/*
 * Supplier holding three values that recomputes its result on every get rather than caching it.
 * Kind 0 casts them to a SynthesizedAnnotationProxy, a Method and an argument array for
 * SynthesizedAnnotationProxy.c. Any other kind passes all three as CharSequences to
 * CollectorUtil.j.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.stream.CollectorUtil;

import java.util.function.Supplier;

import java.lang.reflect.Method;

// Supplier over the captured values b, c and d, selected by a
public final class z0_2 implements Supplier {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind is the second constructor argument, between the first and second captured values.
     */
    public z0_2(Object value, int kind, Object value2, Object value3) {
        a = kind;
        b = value;
        c = value2;
        d = value3;
    }

    @Override
    public final Object get() {
        if (a == 0) {
            SynthesizedAnnotationProxy synthesizedAnnotationProxy = (SynthesizedAnnotationProxy) b;
            return SynthesizedAnnotationProxy.c(synthesizedAnnotationProxy, (Method) c, (Object[]) d);
        }
        return CollectorUtil.j((CharSequence) b, (CharSequence) c, (CharSequence) d);
    }
}
