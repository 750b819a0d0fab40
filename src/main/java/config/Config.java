/*
 * Builds a configuration from a Builder. The explicit tokens are collected first, then one extra
 * token for each class in the builder's class set. Each Config gets a new EmptyCache. The listener
 * and option lists are taken from the builder as they are.
 */
package config;

import gc.h_2;
import gc.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

import p0.t_2;

public final class Config {
    public interface Listener extends dc.a {
        void onResult(Builder builder);
    }

    public static final class Builder {
        public final ArrayList tokens = new ArrayList();
        public final ArrayList options = new ArrayList();
        public final ArrayList listeners = new ArrayList();
        /**
         * This defaults to the shared set h_2.p, so the constructor adds a token for each class in
         * it unless the field is replaced.
         */
        public LinkedHashSet classes = h_2.p;
    }

    public final EmptyCache cache;
    public final ArrayList listeners;
    public final ArrayList settings;
    public final ArrayList tokens;

    public Config(Builder builder) {
        ArrayList allTokens = new ArrayList();
        allTokens.addAll(builder.tokens);
        Iterator it = builder.classes.iterator();
        while (it.hasNext()) {
            // Explicit tokens keep their order at the front, and the lookups from h_2.q follow in
            // the set's iteration order.
            allTokens.add(h_2.q.get((Class) it.next()));
        }
        this.tokens = allTokens;
        this.cache = new EmptyCache();
        // These are the builder's own list objects, so later changes to the builder's lists show
        // up here.
        this.listeners = builder.listeners;
        this.settings = builder.options;
        t_2 context = new t_2(this.settings, Collections.emptyMap());
        new m_2(context);
    }
}
