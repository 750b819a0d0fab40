/*
 * Function holding two captured values whose meaning depends on the kind. For kind 0, b and c are
 * a Method and its argument array, and the applied value is a BiFunction; all three go to
 * SynthesizedAnnotationProxy.f. For any other kind, b is a Function, c passes through uncast, and
 * the applied value is a Reference handed to ReferenceConcurrentMap.g.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.ReferenceConcurrentMap;

import java.util.function.BiFunction;
import java.util.function.Function;

import java.lang.ref.Reference;
import java.lang.reflect.Method;

// Function over the captured values b and c, selected by a
public final class y0_2 implements Function {
    public final int a;
    public final Object b;
    public final Object c;

    public y0_2(int kind, Object value, Object value2) {
        a = kind;
        b = value;
        c = value2;
    }

    @Override
    public final Object apply(Object reference) {
        if (a == 0) {
            final Method method = (Method) b;
            final Object[] objectArr = (Object[]) c;
            return SynthesizedAnnotationProxy.f(method, objectArr, (BiFunction) reference);
        }
        return ReferenceConcurrentMap.g((Function) b, c, (Reference) reference);
    }
}
