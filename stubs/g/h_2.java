// Stands in for hutool-core 5.8's cn.hutool.core.annotation.scanner.AnnotationScanner$-CC, shrunk by R8 into g.h_2:
// AnnotationScanner's default scan and the lambda bodies the code calls (h, k).
package g;

import cn.hutool.core.annotation.scanner.AnnotationScanner;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.lang.reflect.AnnotatedElement;
import java.util.Arrays;
import java.util.List;

public final class h_2 {
    private static final List<Class<?>> JDK_META_ANNOTATIONS = Arrays.asList(
            Target.class, Retention.class, Inherited.class, Documented.class, SuppressWarnings.class, Override.class, Deprecated.class);

    private h_2() {
    }

    // AnnotationScanner.scan: the element's own annotations that pass the filter, JDK meta-annotations left out, at index 0.
    public static void scan(AnnotationScanner scanner, BiConsumer<Integer, Annotation> consumer, AnnotatedElement annotatedEle, Predicate<Annotation> filter) {
        if (filter == null) {
            filter = h(null);
        }
        for (Annotation annotation : annotatedEle.getAnnotations()) {
            if (!JDK_META_ANNOTATIONS.contains(annotation.annotationType()) && filter.test(annotation)) {
                consumer.accept(0, annotation);
            }
        }
    }

    // scan's "(a) -> annotation -> true".
    public static Predicate h(Predicate a) {
        return annotation -> true;
    }

    // scanByAnySupported's "scanner -> scanner.getAnnotations(annotatedEle)".
    public static List<Annotation> k(AnnotatedElement annotatedEle, AnnotationScanner scanner) {
        return scanner.getAnnotations(annotatedEle);
    }
}
