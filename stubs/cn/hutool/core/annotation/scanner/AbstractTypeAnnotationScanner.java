// Stands in for hutool-core 5.8's cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner: scan's default-filter
// lambda (R8 name b).
package cn.hutool.core.annotation.scanner;

import java.util.function.Predicate;

public abstract class AbstractTypeAnnotationScanner implements AnnotationScanner {
    // "a -> annotation -> true".
    public static Predicate b(Predicate a) {
        return annotation -> true;
    }
}
