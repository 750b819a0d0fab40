// Stands in for hutool-core 5.8's cn.hutool.core.collection.CollUtil: emptiness checks, set building and four lambda
// bodies (R8 names a, c, d, e).
package cn.hutool.core.collection;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.util.ReflectUtil;

import java.util.function.BiConsumer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

public final class CollUtil {
    private CollUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    @SafeVarargs
    public static <T> LinkedHashSet<T> newLinkedHashSet(T... ts) {
        final LinkedHashSet<T> set = new LinkedHashSet<>(Math.max((int) (ts.length / .75f) + 1, 16));
        Collections.addAll(set, ts);
        return set;
    }

    public static <T> Collection<T> addAll(Collection<T> collection, Iterable<T> iterable) {
        if (iterable != null) {
            for (T t : iterable) {
                collection.add(t);
            }
        }
        return collection;
    }

    // findOneByField's test: a Map's entry under fieldName, or a bean's field, equals fieldValue.
    public static boolean a(Object fieldValue, Object t, String fieldName) {
        if (t instanceof Map) {
            return Objects.equals(((Map<?, ?>) t).get(fieldName), fieldValue);
        }
        return Objects.equals(ReflectUtil.getFieldValue(t, fieldName), fieldValue);
    }

    // getFieldValues' mapper: a Map's entry or a bean's field.
    public static Object c(Object bean, String fieldName) {
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(fieldName);
        }
        return ReflectUtil.getFieldValue(bean, fieldName);
    }

    // setValueByMap's "y -> biConsumer.accept(x, y)".
    public static void d(BiConsumer biConsumer, Object x, Object y) {
        biConsumer.accept(x, y);
    }

    // create(TreeSet)'s comparator: natural order, else by toString.
    @SuppressWarnings("unchecked")
    public static int e(Object o1, Object o2) {
        if (o1 instanceof Comparable) {
            return ((Comparable<Object>) o1).compareTo(o2);
        }
        return CompareUtil.compare(o1.toString(), o2.toString());
    }
}
