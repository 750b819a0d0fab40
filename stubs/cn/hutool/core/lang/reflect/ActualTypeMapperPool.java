// Stands in for hutool-core 5.8's cn.hutool.core.lang.reflect.ActualTypeMapperPool: the cache's loader lambda (R8 name a),
// which maps each type variable of a class's generic ancestors to the actual type given for it.
package cn.hutool.core.lang.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class ActualTypeMapperPool {
    private ActualTypeMapperPool() {
    }

    // get(type)'s "(key) -> createTypeMap(type)".
    public static Map<Type, Type> a(Type type, Type key) {
        final Map<Type, Type> typeMap = new HashMap<>();
        while (null != type) {
            final ParameterizedType parameterizedType = toParameterizedType(type);
            if (null == parameterizedType) {
                break;
            }
            final Type[] typeArguments = parameterizedType.getActualTypeArguments();
            final Class<?> rawType = (Class<?>) parameterizedType.getRawType();
            final Type[] typeParameters = rawType.getTypeParameters();
            for (int i = 0; i < typeParameters.length; i++) {
                // a variable bound to another variable is left for the next level
                if (!(typeArguments[i] instanceof TypeVariable)) {
                    typeMap.put(typeParameters[i], typeArguments[i]);
                }
            }
            type = rawType;
        }
        return typeMap;
    }

    // TypeUtil.toParameterizedType: the type itself, or a class's first generic superclass or interface.
    private static ParameterizedType toParameterizedType(Type type) {
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        if (type instanceof Class) {
            final Class<?> clazz = (Class<?>) type;
            final Type genericSuper = clazz.getGenericSuperclass();
            if (null != genericSuper && !Object.class.equals(genericSuper)) {
                final ParameterizedType parameterized = toParameterizedType(genericSuper);
                if (null != parameterized) {
                    return parameterized;
                }
            }
            for (Type genericInterface : clazz.getGenericInterfaces()) {
                if (genericInterface instanceof ParameterizedType) {
                    return (ParameterizedType) genericInterface;
                }
            }
        }
        return null;
    }
}
