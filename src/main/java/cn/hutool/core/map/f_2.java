/*
 * Supplier of empty containers. Code 0 gives the shared immutable Collections.emptyList(), which
 * ForestMapDefaults.c uses as its fallback. Other codes give a new mutable HashMap on every call.
 */
package cn.hutool.core.map;

import java.util.function.Supplier;

import java.util.Collections;
import java.util.HashMap;

public final class f_2<T> implements Supplier<T> {

    /** 实现编号，按此分派 */
    public final int a;

    public f_2(final int a) {
        this.a = a;
    }

    @Override
    public final T get() {
        switch (this.a) {
            case 0:
                return (T) Collections.emptyList();
            default:
                return (T) new HashMap();
        }
    }
}
