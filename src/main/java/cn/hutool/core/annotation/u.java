/*
 * Binds a captured value b to one of three mappings chosen by kind. Kind 0 passes b as a Class and
 * the argument as an Annotation to AnnotationUtil.c. Any other kind except 1 uses the private
 * helper, which treats b as a JakartaMappingProvider and the argument as a JsonValue.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.bean.BeanUtil;

import com.jayway.jsonpath.spi.mapper.JakartaMappingProvider;

import java.util.function.Function;

import jakarta.json.JsonValue;

import java.lang.annotation.Annotation;

// Function over the captured value b, selected by a
public final class u implements Function {
    public final int a;
    public final Object b;

    public u(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override
    public final Object apply(Object object) {
        switch (a) {
            case 0:
                return AnnotationUtil.c((Class) b, (Annotation) object);
            case 1:
                // This branch passes the argument first and b, cast to String, second. That is the
                // reverse of the other branches.
                return BeanUtil.g(object, (String) b);
            default:
                return a(object);
        }
    }

    private final Object a(Object object) {
        return JakartaMappingProvider.a((JakartaMappingProvider) b, (JsonValue) object);
    }
}
