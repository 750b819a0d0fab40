// Stands in for hutool-core 5.8's cn.hutool.core.bean.BeanDesc: the description of a bean class (its names here).
package cn.hutool.core.bean;

public class BeanDesc {
    private final Class<?> beanClass;

    public BeanDesc(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    public String getName() {
        return beanClass.getName();
    }
}
