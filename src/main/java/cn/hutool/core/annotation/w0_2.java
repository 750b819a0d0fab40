/*
 * Two-argument function with two rules. Kind 0 forwards a Method and its argument array to
 * SynthesizedAnnotationProxy.n. Any other kind calls peek on the Opt given first, with the
 * Consumer given second, and returns what peek returns.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import java.lang.reflect.Method;

// BiFunction whose mapping is selected by a
public final class w0_2 implements BiFunction {
    public final int a;

    public w0_2(int kind) {
        a = kind;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        if (a == 0) {
            Method method = (Method) object;
            Object[] objectArr = (Object[]) object2;
            return SynthesizedAnnotationProxy.n(method, objectArr);
        }
        return ((Opt) object).peek((Consumer) object2);
    }
}
