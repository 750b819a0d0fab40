/*
 * Stands in for camera-core's SettableSurface (camera-core stays off the class path): only the
 * shrunk build's static d, which closes the surface it is given.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public class SettableSurface {
    public static void d(DeferrableSurface surface) {
        surface.close();
    }
}
