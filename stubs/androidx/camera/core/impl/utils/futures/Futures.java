/*
 * Stands in for camera-core's Futures (camera-core stays off the class path): only the shrunk
 * build's static a, the resolver that completes a completer as the given future completes.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import concurrent.PendingFuture;

public final class Futures {
    public static <T> Object a(PendingFuture<T> future, CallbackToFutureAdapter.Completer<T> completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.setCancelled();
            }
        }, Runnable::run);
        return "Futures.propagate[" + future + "]";
    }
}
