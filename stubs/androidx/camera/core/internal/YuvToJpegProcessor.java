/*
 * Stands in for camera-core's YuvToJpegProcessor (camera-core stays off the class path): only the
 * shrunk build's static a, the resolver of its close future, which keeps the completer to finish
 * once the processor has closed.
 */
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class YuvToJpegProcessor {
    public CallbackToFutureAdapter.Completer<Void> closeCompleter;

    @SuppressWarnings("unchecked")
    public static Object a(YuvToJpegProcessor processor, CallbackToFutureAdapter.Completer<?> completer) {
        processor.closeCompleter = (CallbackToFutureAdapter.Completer<Void>) completer;
        return "YuvToJpegProcessor-close";
    }
}
