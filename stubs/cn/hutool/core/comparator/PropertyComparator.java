// Stands in for hutool-core 5.8's cn.hutool.core.comparator.PropertyComparator: its key lambda (R8 name a), the bean's
// property as the Comparable to sort by.
package cn.hutool.core.comparator;

import cn.hutool.core.bean.BeanUtil;

public final class PropertyComparator {
    private PropertyComparator() {
    }

    // "(bean) -> BeanUtil.getProperty(bean, property)".
    public static Comparable<?> a(Object bean, String property) {
        return (Comparable<?>) BeanUtil.getProperty(bean, property);
    }
}
