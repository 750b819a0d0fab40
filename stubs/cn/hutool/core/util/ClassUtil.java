// Stands in for hutool-core 5.8's cn.hutool.core.util.ClassUtil: the class loader to use (the thread's, else hutool's own).
package cn.hutool.core.util;

public final class ClassUtil {
    private ClassUtil() {
    }

    public static ClassLoader getClassLoader() {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null) {
            classLoader = ClassUtil.class.getClassLoader();
            if (null == classLoader) {
                classLoader = ClassLoader.getSystemClassLoader();
            }
        }
        return classLoader;
    }
}
