/*
 * Captures two attributes and a combiner, then runs AliasLinkAnnotationPostProcessor.e with them
 * for each SynthesizedAnnotation it receives. The call order is attribute, combiner, value, which
 * differs from the constructor's parameter order.
 */
package cn.hutool.core.annotation;

import java.util.function.BinaryOperator;
import java.util.function.Consumer;

public final class o implements Consumer {
    public final AnnotationAttribute a;
    public final BinaryOperator b;
    public final AnnotationAttribute c;

    public o(BinaryOperator combiner, AnnotationAttribute attribute, AnnotationAttribute value) {
        this.a = attribute;
        this.b = combiner;
        this.c = value;
    }

    @Override
    public final void accept(Object object) {
        AliasLinkAnnotationPostProcessor.e(a, b, c, (SynthesizedAnnotation) object);
    }
}
