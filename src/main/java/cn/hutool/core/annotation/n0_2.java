/*
 * Maps by one of two rules set at construction. Kind 0 returns a Hierarchical's vertical distance,
 * boxed. Any other kind passes the argument, cast to Map.Entry, to ReferenceConcurrentMap.a.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.ReferenceConcurrentMap;

import java.util.function.Function;

import java.util.Map;

// Function whose mapping is selected by a
public final class n0_2 implements Function {
    public final int a;

    public n0_2(int kind) {
        a = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (a) {
            case 0:
                return ((Hierarchical) object).getVerticalDistance();
            default:
                return ReferenceConcurrentMap.a((Map.Entry) object);
        }
    }
}
