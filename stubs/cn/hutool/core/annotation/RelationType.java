// Stands in for hutool-core 5.8's cn.hutool.core.annotation.RelationType: how a Link relates two attributes.
package cn.hutool.core.annotation;

public enum RelationType {
    MIRROR_FOR,
    ALIAS_FOR,
    FORCE_ALIAS_FOR
}
