// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AnnotationUtil: attribute-method test, aggregation with
// meta-annotations, synthesized lookups and the lambda bodies the code calls (R8 names a, b, c, d).
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;
import cn.hutool.core.util.ArrayUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;

public final class AnnotationUtil {
    private AnnotationUtil() {
    }

    public static boolean isAttributeMethod(Method method) {
        return method.getParameterCount() == 0 && method.getReturnType() != void.class;
    }

    public static SynthesizedAggregateAnnotation aggregatingFromAnnotationWithMeta(Annotation... annotations) {
        return new GenericSynthesizedAggregateAnnotation(annotations);
    }

    // The annotation of the type synthesized from the given annotations and their meta-annotations, or null.
    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T getSynthesizedAnnotation(Class<T> annotationType, Annotation... annotations) {
        return (T) Opt.ofNullable(annotations)
                .filter(ArrayUtil::isNotEmpty)
                .map(AnnotationUtil::aggregatingFromAnnotationWithMeta)
                .map(new t_2(annotationType, 0))
                .get();
    }

    public static <T extends Annotation> T getSynthesizedAnnotation(AnnotatedElement annotatedEle, Class<T> annotationType) {
        return getSynthesizedAnnotation(annotationType, annotatedEle.getAnnotations());
    }

    // getAnnotations' filter "annotation -> null == annotationType || annotationType.isAssignableFrom(annotation.getClass())".
    public static boolean a(Class<?> annotationType, Annotation annotation) {
        return null == annotationType || annotationType.isAssignableFrom(annotation.getClass());
    }

    // getSynthesizedAnnotation's "a -> a.synthesize(annotationType)".
    @SuppressWarnings("unchecked")
    public static Annotation b(Class annotationType, SynthesizedAggregateAnnotation a) {
        return a.synthesize(annotationType);
    }

    // getSynthesizedAnnotation(annotatedEle, type)'s "annotation -> getSynthesizedAnnotation(annotationType, annotation)".
    @SuppressWarnings("unchecked")
    public static Annotation c(Class annotationType, Annotation annotation) {
        return getSynthesizedAnnotation(annotationType, annotation);
    }

    // getAllSynthesizedAnnotations' "annotation -> getSynthesizedAnnotation(annotationType, annotation)".
    @SuppressWarnings("unchecked")
    public static Annotation d(Class annotationType, Annotation annotation) {
        return getSynthesizedAnnotation(annotationType, annotation);
    }
}
