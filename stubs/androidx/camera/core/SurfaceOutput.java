/*
 * Stands in for camera-core's SurfaceOutput (camera-core stays off the class path): an output
 * surface handed to a processor, closed when the processor is done with it.
 */
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
