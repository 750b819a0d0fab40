// Stands in for ExoPlayer's DrmSessionEventListener as R8 shrank it (drm.e_2): Y is a DRM event callback taking the
// window index and media period id; e_2.a is its EventDispatcher, whose b() and c() send that event to every listener.
package com.google.android.exoplayer2.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public interface e_2 {
    void Y(int windowIndex, Object mediaPeriodId);

    final class a {
        public final int a;
        public final Object b;
        private final CopyOnWriteArrayList<e_2> listeners = new CopyOnWriteArrayList<>();

        public a(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public void addEventListener(e_2 listener) {
            listeners.add(listener);
        }

        public void b() {
            c();
        }

        public void c() {
            for (e_2 listener : listeners) {
                listener.Y(a, b);
            }
        }
    }
}
