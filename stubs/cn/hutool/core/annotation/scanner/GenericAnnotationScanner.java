// Stands in for hutool-core 5.8's cn.hutool.core.annotation.scanner.GenericAnnotationScanner: scan's default-filter
// lambdas (R8 names d, e).
package cn.hutool.core.annotation.scanner;

import cn.hutool.core.annotation.x_2;

import java.util.function.Predicate;

import java.lang.annotation.Annotation;

public class GenericAnnotationScanner implements AnnotationScanner {
    // "t -> true".
    public static boolean d(Annotation t) {
        return true;
    }

    // "a -> t -> true" (x_2 index 1, that is d).
    public static Predicate e(Predicate a) {
        return new x_2(1);
    }
}
