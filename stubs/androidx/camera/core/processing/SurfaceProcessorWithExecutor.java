/*
 * Stands in for camera-core's SurfaceProcessorWithExecutor (camera-core stays off the class path):
 * a processor's output surfaces as handed on, and the shrunk build's static b, the task that hands
 * one on.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

import java.util.ArrayList;
import java.util.List;

public class SurfaceProcessorWithExecutor {
    public final List<SurfaceOutput> outputs = new ArrayList<>();

    public static void b(SurfaceProcessorWithExecutor processor, SurfaceOutput output) {
        processor.outputs.add(output);
    }
}
