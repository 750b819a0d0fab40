// Stands in for hutool-core 5.8's cn.hutool.core.annotation.CacheableSynthesizedAnnotationAttributeProcessor: an
// attribute's value taken from the nearest synthesized annotation that has it, cached per name and type; lambda
// bodies a and b under R8's names (reached through holders d0_2 and n).
package cn.hutool.core.annotation;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class CacheableSynthesizedAnnotationAttributeProcessor {
    private final Map<String, Object> valueCaches = new ConcurrentHashMap<>();

    public Object getAttributeValue(String attributeName, Class<?> attributeType, Collection<? extends SynthesizedAnnotation> synthesizedAnnotations) {
        final String cacheKey = attributeName + '\u0000' + attributeType.getName();
        Object value = valueCaches.get(cacheKey);
        if (Objects.isNull(value)) {
            final d0_2 hasIt = new d0_2(0, attributeName, attributeType);
            value = synthesizedAnnotations.stream()
                    .filter(hasIt::test)
                    .min(Hierarchical.DEFAULT_HIERARCHICAL_COMPARATOR)
                    .map(new n(attributeName, 1)::apply)
                    .orElse(null);
            if (value != null) {
                valueCaches.put(cacheKey, value);
            }
        }
        return value;
    }

    // "ma -> ma.hasAttribute(attributeName, attributeType)".
    public static boolean a(String attributeName, Class<?> attributeType, SynthesizedAnnotation ma) {
        return ma.hasAttribute(attributeName, attributeType);
    }

    // "ma -> ma.getAttributeValue(attributeName)".
    public static Object b(String attributeName, SynthesizedAnnotation ma) {
        return ma.getAttributeValue(attributeName);
    }
}
