// Stands in for hutool-core 5.8's cn.hutool.core.annotation.SynthesizedAnnotationProxy: the invocation handler behind a
// synthesized annotation's proxy; lambda bodies a, c, f and n under R8's names (reached through holders n, z0_2, y0_2
// and w0_2).
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;
import cn.hutool.core.util.ReflectUtil;

import java.util.function.BiFunction;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers calls on a synthesized annotation's proxy from a table keyed by method name. toString,
 * hashCode and the hierarchy methods have fixed entries. Each declared attribute is read back
 * through the aggregate's getAttributeValue, and any other name is invoked on the wrapped
 * annotation.
 */
public class SynthesizedAnnotationProxy implements InvocationHandler {
    private final SynthesizedAggregateAnnotation valueProvider;
    private final SynthesizedAnnotation annotation;
    private final Map<String, BiFunction<Method, Object[], Object>> methods = new HashMap<>(9);

    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T create(Class<T> annotationType, SynthesizedAggregateAnnotation valueProvider, SynthesizedAnnotation annotation) {
        if (annotation == null) {
            return null;
        }
        final SynthesizedAnnotationProxy proxyHandler = new SynthesizedAnnotationProxy(valueProvider, annotation);
        // The proxy here implements only annotationType, while hutool's also adds its
        // synthetic-proxy interface. So here the getRoot and distance entries are reached only
        // through same-named methods of the annotation type.
        return (T) Proxy.newProxyInstance(annotationType.getClassLoader(), new Class[]{annotationType}, proxyHandler);
    }

    SynthesizedAnnotationProxy(SynthesizedAggregateAnnotation valueProvider, SynthesizedAnnotation annotation) {
        this.valueProvider = Objects.requireNonNull(valueProvider, "annotationAttributeValueProvider must not null");
        this.annotation = Objects.requireNonNull(annotation, "annotation must not null");
        methods.put("toString", (method, args) -> proxyToString());
        methods.put("hashCode", (method, args) -> Objects.hash(valueProvider, annotation));
        methods.put("getRoot", (method, args) -> annotation.getRoot());
        methods.put("getVerticalDistance", (method, args) -> annotation.getVerticalDistance());
        methods.put("getHorizontalDistance", (method, args) -> annotation.getHorizontalDistance());
        methods.put("setAttribute", new w0_2(0));
        methods.put("annotationType", (method, args) -> annotation.annotationType());
        for (Method m : annotation.getAnnotation().annotationType().getDeclaredMethods()) {
            methods.putIfAbsent(m.getName(), (method, args) -> proxyAttributeValue(method));
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return Opt.ofNullable(methods.get(method.getName()))
                .map(new y0_2(0, method, args))
                .orElseGet(new z0_2(this, 0, method, args));
    }

    // invoke's "m -> m.apply(method, args)".
    public static Object f(Method method, Object[] args, BiFunction<Method, Object[], Object> m) {
        return m.apply(method, args);
    }

    // invoke's "() -> ReflectUtil.invoke(annotation.getAnnotation(), method, args)".
    public static Object c(SynthesizedAnnotationProxy proxy, Method method, Object[] args) {
        return ReflectUtil.invoke(proxy.annotation.getAnnotation(), method, args);
    }

    // loadMethods' "setAttribute" entry.
    public static Object n(Method method, Object[] args) {
        throw new UnsupportedOperationException("proxied annotation can not reset attributes");
    }

    // proxyToString's "method -> "name=value"".
    public static String a(SynthesizedAnnotationProxy proxy, Method method) {
        return method.getName() + "=" + proxy.proxyAttributeValue(method);
    }

    private String proxyToString() {
        final String attributes = Stream.of(annotation.getAnnotation().annotationType().getDeclaredMethods())
                .filter(AnnotationUtil::isAttributeMethod)
                .map(method -> a(this, method))
                .collect(Collectors.joining(", "));
        return "@" + annotation.annotationType().getName() + "(" + attributes + ")";
    }

    private Object proxyAttributeValue(Method attributeMethod) {
        return valueProvider.getAttributeValue(attributeMethod.getName(), attributeMethod.getReturnType());
    }
}
