package com.google.android.exoplayer2.drm;

import java.util.List;

/**
 * Stands in for ExoPlayer's DrmSessionEventListener as shrunk to e_2 (2.19.1 has no such name):
 * Y is the DRM event that the shrunk code delivers with a window index and a media period id.
 */
public interface e_2 {
    void Y(int windowIndex, Object mediaPeriodId);

    /** The event dispatcher: the window index (a) and media period id (b) it reports for. */
    final class a {
        public final int a;
        public final Object b;
        private final List<e_2> listeners;

        public a(int windowIndex, Object mediaPeriodId, List<e_2> listeners) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
            this.listeners = listeners;
        }

        /** Tells each listener of the event. */
        public void b() {
            for (e_2 listener : listeners) listener.Y(a, b);
        }

        /** The dispatcher's other call: it delivers the same event. */
        public void c() {
            b();
        }
    }
}
