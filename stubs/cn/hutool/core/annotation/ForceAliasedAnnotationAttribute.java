// Stands in for hutool-core 5.8's cn.hutool.core.annotation.ForceAliasedAnnotationAttribute: an attribute that always
// takes its alias's value.
package cn.hutool.core.annotation;

public class ForceAliasedAnnotationAttribute extends AbstractWrappedAnnotationAttribute {
    protected ForceAliasedAnnotationAttribute(AnnotationAttribute origin, AnnotationAttribute linked) {
        super(origin, linked);
    }

    @Override
    public Object getValue() {
        return linked.getValue();
    }

    @Override
    public boolean isValueEquivalentToDefaultValue() {
        return linked.isValueEquivalentToDefaultValue();
    }

    @Override
    public Class<?> getAttributeType() {
        return linked.getAttributeType();
    }
}
