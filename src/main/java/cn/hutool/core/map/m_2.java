/*
 * BiConsumer that can serve as a Map.forEach callback, forwarding each pair with the stored object
 * b. Code 0 needs b to be a LinkedForestMap.TreeEntryNode, the key an Integer and the value
 * another node, and hands them to TreeEntryNode.c. Other codes pass b as a Scriptable, with the
 * pair as is, to NativeObject.a.
 */
package cn.hutool.core.map;

import java.util.function.BiConsumer;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public final class m_2<T, U> implements BiConsumer<T, U> {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public m_2(final Object b, final int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final BiConsumer<T, U> andThen(final BiConsumer<? super T, ? super U> after) {
        switch (this.a) {
            case 0:
                return BiConsumer.super.andThen(after);
            default:
                return BiConsumer.super.andThen(after);
        }
    }

    @Override
    public final void accept(final T key, final U value) {
        switch (this.a) {
            case 0:
                LinkedForestMap.TreeEntryNode.c((LinkedForestMap.TreeEntryNode) this.b, (Integer) key, (LinkedForestMap.TreeEntryNode) value);
                break;
            default:
                NativeObject.a((Scriptable) this.b, key, value);
        }
    }
}
