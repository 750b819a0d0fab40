/*
 * Maps by one of five rules chosen at construction. Kind 0 reads a post-processor's order, which
 * t0_2.a uses as its sort key. Kinds 1 to 3 hand the argument to static helpers. Any other kind
 * renders a StringJoiner through toString.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.lang.SimpleCache;

import java.util.StringJoiner;
import java.util.function.Function;
import java.util.function.Predicate;

// Function whose mapping is selected by a
public final class s0_2 implements Function {
    public final int a;

    public s0_2(int kind) {
        a = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (a) {
            case 0:
                return ((SynthesizedAnnotationPostProcessor) object).order();
            case 1:
                return g.h_2.h((Predicate) object);
            case 2:
                return GenericAnnotationScanner.e((Predicate) object);
            case 3:
                return SimpleCache.b(object);
            default:
                return ((StringJoiner) object).toString();
        }
    }
}
