// Stands in for hutool-core 5.8's cn.hutool.core.annotation.scanner.AnnotationScanner: scans an element's annotations;
// the default bodies (and their lambdas) live in g.h_2, as desugaring moved them.
package cn.hutool.core.annotation.scanner;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.ArrayList;
import java.util.List;

public interface AnnotationScanner {
    default List<Annotation> getAnnotations(AnnotatedElement annotatedEle) {
        final List<Annotation> annotations = new ArrayList<>();
        scan((index, annotation) -> annotations.add(annotation), annotatedEle, null);
        return annotations;
    }

    default void scan(BiConsumer<Integer, Annotation> consumer, AnnotatedElement annotatedEle, Predicate<Annotation> filter) {
        g.h_2.scan(this, consumer, annotatedEle, filter);
    }
}
