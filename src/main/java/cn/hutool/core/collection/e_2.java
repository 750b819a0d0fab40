/*
 * Supplier whose get returns a new HashMap on every call for code 0 or any unlisted code, and the
 * JVM default TimeZone for code 1.
 */
package cn.hutool.core.collection;

import java.util.function.Supplier;

import java.util.HashMap;
import java.util.TimeZone;

public final class e_2<T> implements Supplier<T> {

    /** 实现编号，按此分派 */
    public final int a;

    public e_2(final int a) {
        this.a = a;
    }

    @Override
    public final T get() {
        switch (this.a) {
            case 0:
                return (T) new HashMap();
            case 1:
                return (T) TimeZone.getDefault();
            default:
                return (T) new HashMap();
        }
    }
}
