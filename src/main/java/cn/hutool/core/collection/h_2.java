/*
 * Serves both as a Filter over items and as a listener-list event. As an event, invoke calls
 * onEvent for code 1 and calls onStart then onEnd for other codes. As a filter, accept passes c,
 * the item and b cast to String to CollUtil.a and returns its answer.
 */
package cn.hutool.core.collection;

import cn.hutool.core.lang.Filter;

import app.media.ListenerList;

import listeners.EventListener;

public final class h_2<T> implements Filter<T>, ListenerList.Event {

    /** 实现编号，按此分派 */
    public final int a;

    public final Object b;

    public final Object c;

    public h_2(final int a, final Object b, final Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Fixes code 1, so invoke fires onEvent; the context goes into c and the string into b.
     */
    public h_2(final EventListener.Context c, final String b) {
        this.a = 1;
        this.c = c;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 1:
                ((EventListener) listener).onEvent();
                return;
            default: {
                EventListener eventListener = (EventListener) listener;
                eventListener.onStart();
                eventListener.onEnd();
                return;
            }
        }
    }

    @Override
    public final boolean accept(final T item) {
        final String arg;
        arg = (String) this.b;
        return CollUtil.a(this.c, item, arg);
    }

}
