/*
 * Consumer dispatching on its code. Code 0 passes the stored TransSpliterator, the stored Consumer
 * and each element to TransSpliterator.a. Any other code treats each element as a regex Matcher
 * and passes it, with the MutableObj in b and the string in c, to ReUtil.c.
 */
package cn.hutool.core.collection;

import cn.hutool.core.lang.mutable.MutableObj;
import cn.hutool.core.util.ReUtil;

import java.util.function.Consumer;

import java.util.regex.Matcher;

public final class w_2<T> implements Consumer<T> {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public final Object c;

    public w_2(final int a, final Object b, final Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void accept(final T t) {
        switch (this.a) {
            case 0:
                TransSpliterator.a((TransSpliterator) this.b, (Consumer) this.c, t);
                break;
            default:
                ReUtil.c((MutableObj) this.b, (String) this.c, (Matcher) t);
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
