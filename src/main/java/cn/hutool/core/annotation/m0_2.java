/*
 * Maps its argument by one of four rules fixed at construction. Kinds 0 and 1 read a Method's name
 * or its annotations. Kind 2 hands a CharSequence to GlobalCustomFormat.d, and any other kind
 * returns a TreeEntry's value.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.map.TreeEntry;

import java.util.function.Function;

import java.lang.reflect.Method;

// Function whose mapping is selected by a
public final class m0_2 implements Function {
    public final int a;

    public m0_2(int kind) {
        a = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (a) {
            case 0:
                return ((Method) object).getName();
            case 1:
                return ((Method) object).getAnnotations();
            case 2:
                return GlobalCustomFormat.d((CharSequence) object);
            default:
                return ((TreeEntry) object).getValue();
        }
    }
}
