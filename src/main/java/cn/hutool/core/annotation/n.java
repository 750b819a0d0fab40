/*
 * Binds one captured object, b, to a mapping rule chosen by the kind number, so one class can
 * serve as several Functions that each need a value from where they were made. On apply, b and the
 * argument are cast to the types of the chosen branch. Kinds 0, 4 and the default call a method on
 * b itself. The remaining kinds pass b to a static helper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.convert.impl.NumberConverter;
import cn.hutool.core.lang.Singleton;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.func.Func1;

import java.util.function.Function;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;

// Function over the captured value b, selected by a
public final class n implements Function {
    public final int a;
    public final Object b;

    public n(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override
    public final Object apply(Object object) {
        // Any kind outside 0 to 5 reaches the default. The default expects b to be a Func1 and the
        // argument an Enum.
        switch (a) {
            case 0:
                return ((AnnotationSynthesizer) b).getSynthesizedAnnotation((Class) object);
            case 1:
                return CacheableSynthesizedAnnotationAttributeProcessor.b((String) b, (SynthesizedAnnotation) object);
            case 2:
                return SynthesizedAnnotationProxy.a((SynthesizedAnnotationProxy) b, (Method) object);
            case 3:
                return g.h_2.k((AnnotatedElement) b, (AnnotationScanner) object);
            case 4:
                return ((NumberConverter) b).convertToStr(object);
            case 5:
                return Singleton.a((Func0) b, (String) object);
            default:
                return ((Func1) b).callWithRuntimeException((Enum) object);
        }
    }
}
