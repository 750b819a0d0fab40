/*
 * Stands in for camera-camera2's WaitForRepeatingRequestStart workaround (not on the class path):
 * only the shrunk build's static a, the resolver of its start future, which keeps the completer to
 * finish once the repeating request has started.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    public CallbackToFutureAdapter.Completer<Void> startCompleter;

    @SuppressWarnings("unchecked")
    public static Object a(WaitForRepeatingRequestStart workaround, CallbackToFutureAdapter.Completer<?> completer) {
        workaround.startCompleter = (CallbackToFutureAdapter.Completer<Void>) completer;
        return "WaitForRepeatingRequestStart[" + workaround + "]";
    }
}
