// Stands in for hutool-core 5.8's cn.hutool.core.util.ReflectUtil: getter/setter test, field read and method call.
package cn.hutool.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    // 0 parameters and a "get"/"is" name, or 1 parameter and a "set" name, any case; never getClass.
    public static boolean isGetterOrSetterIgnoreCase(Method method) {
        if (null == method) {
            return false;
        }
        final int parameterCount = method.getParameterCount();
        String name = method.getName();
        if (parameterCount > 1 || "getClass".equals(name)) {
            return false;
        }
        name = name.toLowerCase();
        return parameterCount == 0 ? name.startsWith("get") || name.startsWith("is") : name.startsWith("set");
    }

    // The named field's value, searched up the class hierarchy; null without such a field.
    public static Object getFieldValue(Object obj, String fieldName) {
        if (null == obj || null == fieldName) {
            return null;
        }
        final Class<?> beanClass = obj instanceof Class ? (Class<?>) obj : obj.getClass();
        for (Class<?> c = beanClass; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(fieldName)) {
                    return getFieldValue(obj instanceof Class ? null : obj, field);
                }
            }
        }
        return null;
    }

    /**
     * A null field throws NullPointerException here, where hutool returns null, and access errors
     * become IllegalStateException instead of hutool's UtilException.
     */
    public static Object getFieldValue(Object obj, Field field) {
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("IllegalAccess for " + field.getDeclaringClass() + "." + field.getName(), e);
        }
    }

    /**
     * The value is stored as given, and invoke passes its arguments as given; hutool first
     * converts a value to the field's type and each argument to the parameter's type.
     */
    public static void setFieldValue(Object obj, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("IllegalAccess for " + field.getDeclaringClass() + "." + field.getName(), e);
        }
    }

    public static Object invoke(Object obj, Method method, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
