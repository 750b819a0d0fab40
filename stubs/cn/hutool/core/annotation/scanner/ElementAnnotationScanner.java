// Stands in for hutool-core 5.8's cn.hutool.core.annotation.scanner.ElementAnnotationScanner: the annotations directly
// on an element; lambda bodies a, b and c under R8's names (holders b_2, a and l0_2).
package cn.hutool.core.annotation.scanner;

import cn.hutool.core.annotation.b_2;
import cn.hutool.core.annotation.l0_2;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public class ElementAnnotationScanner implements AnnotationScanner {
    @Override
    public void scan(BiConsumer<Integer, Annotation> consumer, AnnotatedElement annotatedEle, Predicate<Annotation> filter) {
        if (filter == null) {
            filter = b(null);
        }
        for (Annotation annotation : annotatedEle.getAnnotations()) {
            if (filter.test(annotation)) {
                new b_2(consumer, 1).accept(annotation);
            }
        }
    }

    // "annotation -> consumer.accept(0, annotation)".
    public static void a(BiConsumer consumer, Annotation annotation) {
        consumer.accept(0, annotation);
    }

    // "a -> t -> true": the accept-all filter (l0_2 index 1, that is c).
    public static Predicate b(Predicate a) {
        return new l0_2(1);
    }

    // "t -> true".
    public static boolean c(Annotation t) {
        return true;
    }
}
