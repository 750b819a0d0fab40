// Stands in for hutool-core 5.8's cn.hutool.core.annotation.AliasedAnnotationAttribute: an attribute that takes its
// alias's value unless the alias still has its default.
package cn.hutool.core.annotation;

public class AliasedAnnotationAttribute extends AbstractWrappedAnnotationAttribute {
    protected AliasedAnnotationAttribute(AnnotationAttribute origin, AnnotationAttribute linked) {
        super(origin, linked);
    }

    @Override
    public Object getValue() {
        return linked.isValueEquivalentToDefaultValue() ? super.getValue() : linked.getValue();
    }

    @Override
    public boolean isValueEquivalentToDefaultValue() {
        return linked.isValueEquivalentToDefaultValue() && original.isValueEquivalentToDefaultValue();
    }
}
