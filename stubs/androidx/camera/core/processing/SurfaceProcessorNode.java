/*
 * Stands in for camera-core's SurfaceProcessorNode (camera-core stays off the class path): its
 * output surfaces and the shrunk build's static b, its release body, which closes them.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.List;

public class SurfaceProcessorNode {
    public final List<DeferrableSurface> outputs = new ArrayList<>();

    public static void b(SurfaceProcessorNode node) {
        for (DeferrableSurface surface : node.outputs) surface.close();
    }
}
