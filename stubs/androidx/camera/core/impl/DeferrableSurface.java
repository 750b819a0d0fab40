/*
 * Stands in for camera-core's DeferrableSurface (camera-core stays off the class path): a surface
 * that its user closes when done with it.
 */
package androidx.camera.core.impl;

public class DeferrableSurface {
    private boolean closed;

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
