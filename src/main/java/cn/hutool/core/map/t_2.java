package cn.hutool.core.map;

import java.util.function.Consumer;

import org.mozilla.javascript.Hashtable;

/**
 * Consumer that, by code, either hands a LinkedForestMap.TreeEntryNode to TreeEntryNode.i (code 0)
 * or clears a Hashtable.Entry (any other code). The argument must match the code, or the cast
 * throws ClassCastException.
 */
public final class t_2<T> implements Consumer<T> {

    /** 实现编号，按此分派 */
    public final int a;

    public t_2(final int a) {
        this.a = a;
    }

    @Override
    public final void accept(final T value) {
        switch (this.a) {
            case 0:
                LinkedForestMap.TreeEntryNode.i((LinkedForestMap.TreeEntryNode) value);
                break;
            default:
                ((Hashtable.Entry) value).clear();
        }
    }

    @Override
    public final Consumer<T> andThen(final Consumer<? super T> after) {
        switch (this.a) {
            case 0:
                return Consumer.super.andThen(after);
            default:
                return Consumer.super.andThen(after);
        }
    }
}
