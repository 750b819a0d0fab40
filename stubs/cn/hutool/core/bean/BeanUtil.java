// Stands in for hutool-core 5.8's cn.hutool.core.bean.BeanUtil: field and property reading and the lambda bodies the
// code calls (R8 names a, b, c, g, h, i).
package cn.hutool.core.bean;

import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.ReflectUtil;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BeanUtil {
    private BeanUtil() {
    }

    // A Map's entry, a collection's or array's element by index (or every element's field), else the bean's field.
    public static Object getFieldValue(Object bean, String fieldNameOrIndex) {
        if (null == bean || null == fieldNameOrIndex) {
            return null;
        }
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(fieldNameOrIndex);
        } else if (bean instanceof Collection) {
            try {
                return new ArrayList<>((Collection<?>) bean).get(Integer.parseInt(fieldNameOrIndex));
            } catch (NumberFormatException e) {
                final List<Object> values = new ArrayList<>();
                for (Object beanEle : (Collection<?>) bean) {
                    values.add(c(beanEle, fieldNameOrIndex));
                }
                return values;
            }
        } else if (bean.getClass().isArray()) {
            try {
                return Array.get(bean, Integer.parseInt(fieldNameOrIndex));
            } catch (NumberFormatException e) {
                final Object[] values = new Object[Array.getLength(bean)];
                for (int i = 0; i < values.length; i++) {
                    values[i] = g(Array.get(bean, i), fieldNameOrIndex);
                }
                return values;
            }
        }
        return ReflectUtil.getFieldValue(bean, fieldNameOrIndex);
    }

    // A property path such as "owner.name", read one name at a time.
    public static Object getProperty(Object bean, String expression) {
        Object value = bean;
        for (String name : expression.split("\\.")) {
            value = getFieldValue(value, name);
        }
        return value;
    }

    // getPropertyDescriptorMap's loader: the bean's properties by name, names case-insensitive when asked.
    public static Map<String, PropertyDescriptor> a(Class<?> clazz, boolean ignoreCase) {
        final PropertyDescriptor[] descriptors;
        try {
            descriptors = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        final Map<String, PropertyDescriptor> map = ignoreCase ? new TreeMap<>(String.CASE_INSENSITIVE_ORDER) : new HashMap<>();
        for (PropertyDescriptor descriptor : descriptors) {
            if (!"class".equals(descriptor.getName())) {
                map.put(descriptor.getName(), descriptor);
            }
        }
        return map;
    }

    // trimStrFields' editor: trims a String field's value unless the field is ignored (names compared ignoring case).
    public static Field b(String[] ignoreFields, Object bean, Field field) {
        if (ignoreFields != null) {
            for (String ignore : ignoreFields) {
                if (field.getName().equalsIgnoreCase(ignore)) {
                    return field;
                }
            }
        }
        if (String.class.equals(field.getType())) {
            final String val = (String) ReflectUtil.getFieldValue(bean, field);
            if (null != val) {
                final String trimVal = trim(val);
                if (!val.equals(trimVal)) {
                    ReflectUtil.setFieldValue(bean, field, trimVal);
                }
            }
        }
        return field;
    }

    // getFieldValue's mapper for collections.
    public static Object c(Object beanEle, String fieldNameOrIndex) {
        return getFieldValue(beanEle, fieldNameOrIndex);
    }

    // getFieldValue's mapper for arrays.
    public static Object g(Object beanEle, String fieldNameOrIndex) {
        return getFieldValue(beanEle, fieldNameOrIndex);
    }

    // beanToMap's key editor: the key in underscore case when asked ("userName" gives "user_name").
    public static String h(String key, boolean isToUnderlineCase) {
        return isToUnderlineCase ? toUnderlineCase(key) : key;
    }

    // getBeanDesc's loader.
    public static BeanDesc i(Class<?> clazz) {
        return new BeanDesc(clazz);
    }

    private static String trim(String str) {
        int start = 0;
        int end = str.length();
        while (start < end && CharUtil.isBlankChar(str.charAt(start))) {
            start++;
        }
        while (start < end && CharUtil.isBlankChar(str.charAt(end - 1))) {
            end--;
        }
        return str.substring(start, end);
    }

    // NamingCase.toUnderlineCase: an upper-case letter after a lower-case one starts a new word; runs of capitals stay.
    private static String toUnderlineCase(String str) {
        if (str == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isUpperCase(c)) {
                final Character preChar = (i > 0) ? str.charAt(i - 1) : null;
                final Character nextChar = (i < str.length() - 1) ? str.charAt(i + 1) : null;
                if (null != preChar) {
                    if ('_' == preChar) {
                        if (null == nextChar || Character.isLowerCase(nextChar)) {
                            c = Character.toLowerCase(c);
                        }
                    } else if (Character.isLowerCase(preChar)) {
                        sb.append('_');
                        if (null == nextChar || Character.isLowerCase(nextChar) || (nextChar >= '0' && nextChar <= '9')) {
                            c = Character.toLowerCase(c);
                        }
                    } else if (null != nextChar && Character.isLowerCase(nextChar)) {
                        sb.append('_');
                        c = Character.toLowerCase(c);
                    }
                } else if (null == nextChar || Character.isLowerCase(nextChar)) {
                    c = Character.toLowerCase(c);
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
