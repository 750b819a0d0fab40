// Stands in for hutool-core 5.8's cn.hutool.core.annotation.GenericSynthesizedAnnotation: one annotation in a synthesis,
// with its attributes by name; lambda bodies a, b and c under R8's names.
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Wraps one annotation with its root and distances and caches a CacheableAnnotationAttribute per
 * attribute method, keyed by method name. hasAttribute and the typed getAttributeValue match types
 * through the isAssignable below.
 */
public class GenericSynthesizedAnnotation<R, T extends Annotation> implements SynthesizedAnnotation {
    private final R root;
    private final T annotation;
    private final Map<String, AnnotationAttribute> attributeMethodCaches = new HashMap<>();
    private final int verticalDistance;
    private final int horizontalDistance;

    protected GenericSynthesizedAnnotation(R root, T annotation, int verticalDistance, int horizontalDistance) {
        this.root = root;
        this.annotation = annotation;
        this.verticalDistance = verticalDistance;
        this.horizontalDistance = horizontalDistance;
        for (Method method : annotation.annotationType().getDeclaredMethods()) {
            if (AnnotationUtil.isAttributeMethod(method)) {
                attributeMethodCaches.put(method.getName(), (AnnotationAttribute) new e_2(this, 1).apply(method));
            }
        }
    }

    // hasAttribute's "method -> ClassUtil.isAssignable(returnType, method.getAttributeType())".
    public static boolean a(Class<?> returnType, AnnotationAttribute method) {
        return isAssignable(returnType, method.getAttributeType());
    }

    // loadAttributeMethods' "method -> new CacheableAnnotationAttribute(annotation, method)".
    public static AnnotationAttribute b(GenericSynthesizedAnnotation<?, ?> synthesized, Method method) {
        return new CacheableAnnotationAttribute(synthesized.annotation, method);
    }

    // getAttributeValue(name, type)'s "method -> ClassUtil.isAssignable(attributeType, method.getAttributeType())".
    public static boolean c(Class<?> attributeType, AnnotationAttribute method) {
        return isAssignable(attributeType, method.getAttributeType());
    }

    // ClassUtil.isAssignable: also a primitive and its wrapper.
    private static boolean isAssignable(Class<?> targetType, Class<?> sourceType) {
        // Unlike hutool's ClassUtil.isAssignable, this stub throws NullPointerException on a null
        // type, where hutool gives false. It also matches a primitive only to its exact wrapper,
        // so an int attribute does not fit Number or Object, which hutool accepts.
        if (targetType.isAssignableFrom(sourceType)) {
            return true;
        }
        return targetType.isPrimitive() ? wrap(targetType) == sourceType : sourceType.isPrimitive() && wrap(sourceType) == targetType;
    }

    private static Class<?> wrap(Class<?> primitive) {
        return MethodType.methodType(primitive).wrap().returnType();
    }

    @Override
    public boolean hasAttribute(String attributeName, Class<?> returnType) {
        return Opt.ofNullable(attributeMethodCaches.get(attributeName)).filter(new y_2(returnType, 1)).isPresent();
    }

    @Override
    public Map<String, AnnotationAttribute> getAttributes() {
        return attributeMethodCaches;
    }

    @Override
    public void setAttribute(String attributeName, AnnotationAttribute attribute) {
        attributeMethodCaches.put(attributeName, attribute);
    }

    @Override
    public void replaceAttribute(String attributeName, UnaryOperator<AnnotationAttribute> operator) {
        final AnnotationAttribute old = attributeMethodCaches.get(attributeName);
        if (old != null) {
            attributeMethodCaches.put(attributeName, operator.apply(old));
        }
    }

    @Override
    public Object getAttributeValue(String attributeName) {
        return Opt.ofNullable(attributeMethodCaches.get(attributeName)).map(new k0_2(0)).get();
    }

    @Override
    public Object getAttributeValue(String attributeName, Class<?> attributeType) {
        return Opt.ofNullable(attributeMethodCaches.get(attributeName)).filter(new f_2(attributeType, 1)).map(new k0_2(0)).get();
    }

    @Override
    public R getRoot() {
        return root;
    }

    @Override
    public T getAnnotation() {
        return annotation;
    }

    @Override
    public int getVerticalDistance() {
        return verticalDistance;
    }

    @Override
    public int getHorizontalDistance() {
        return horizontalDistance;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return annotation.annotationType();
    }
}
