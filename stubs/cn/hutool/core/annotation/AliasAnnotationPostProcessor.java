// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AliasAnnotationPostProcessor: resolves @Alias chains so an
// aliased attribute takes its root alias's value; lambda bodies a and b under R8's names (holders k_2 and l_2).
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;
import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;


import java.util.Map;

public class AliasAnnotationPostProcessor implements SynthesizedAnnotationPostProcessor {
    @Override
    public int order() {
        return Integer.MIN_VALUE;
    }

    @Override
    public void process(SynthesizedAnnotation synthesizedAnnotation, AnnotationSynthesizer synthesizer) {
        final Map<String, AnnotationAttribute> attributeMap = synthesizedAnnotation.getAttributes();
        final LinkedForestMap<String, AnnotationAttribute> attributeAliasMappings = new LinkedForestMap<>(false);
        attributeMap.forEach(new k_2(0, attributeMap, attributeAliasMappings));
        attributeMap.forEach(new l_2(attributeAliasMappings, attributeMap));
        synthesizedAnnotation.setAttributes(attributeMap);
    }

    // "(attributeName, attribute) -> ...": records an @Alias as the parent of the attribute carrying it.
    @SuppressWarnings("unchecked")
    public static void a(ForestMap attributeAliasMappings, Map attributeMap, String attributeName, AnnotationAttribute attribute) {
        final Alias aliasAnnotation = attribute.getAnnotation(Alias.class);
        final String alias = aliasAnnotation == null ? null : aliasAnnotation.value();
        if (alias == null) {
            return;
        }
        final AnnotationAttribute aliasAttribute = (AnnotationAttribute) attributeMap.get(alias);
        if (aliasAttribute == null) {
            throw new IllegalArgumentException("no method for alias: [" + alias + "]");
        }
        attributeAliasMappings.putLinkedNodes(alias, aliasAttribute, attributeName, attribute);
    }

    // "(attributeName, attribute) -> ...": an attribute with a root alias is replaced by one forced to that alias.
    @SuppressWarnings("unchecked")
    public static void b(ForestMap attributeAliasMappings, Map attributeMap, String attributeName, AnnotationAttribute attribute) {
        final AnnotationAttribute resolvedAttribute = (AnnotationAttribute) Opt.ofNullable(attributeName)
                .map(new i_2(attributeAliasMappings, 0))
                .map(new m0_2(3))
                .orElse(attribute);
        if (resolvedAttribute != null && !attribute.getAttributeType().isAssignableFrom(resolvedAttribute.getAttributeType())) {
            throw new IllegalArgumentException("return type of the root alias method [" + resolvedAttribute.getClass()
                    + "] is inconsistent with the original [" + attribute.getAttributeType() + "]");
        }
        if (attribute != resolvedAttribute) {
            attributeMap.put(attributeName, new ForceAliasedAnnotationAttribute(attribute, resolvedAttribute));
        }
    }
}
