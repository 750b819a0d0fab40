/*
 * Adapts a key/value callback into a call to AliasAnnotationPostProcessor.b, passing along a
 * forest map and a map captured at construction. Each pair must be a String key and an
 * AnnotationAttribute value.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;

import java.util.function.BiConsumer;

import java.util.Map;

public final class l_2 implements BiConsumer {
    public final ForestMap a;
    public final Map b;

    public l_2(LinkedForestMap forestMap, Map value) {
        this.a = forestMap;
        this.b = value;
    }

    @Override
    public final void accept(Object object, Object object2) {
        AliasAnnotationPostProcessor.b(a, b, (String) object, (AnnotationAttribute) object2);
    }
}
