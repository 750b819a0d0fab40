/*
 * Queue item that reports start, then waits up to timeoutMs for another thread to call unblock; an
 * unblocked wait reports stop, a timeout reports success.
 */
package com.wellelor.speech.tts;

import android.os.ConditionVariable;

public final class BlockingItem extends QueueItem {
    public final ConditionVariable ready;
    public final long timeoutMs;

    public BlockingItem(TextToSpeechService.ServiceDispatcher callback, Object token, long timeoutMs) {
        super(callback, token);
        this.ready = new ConditionVariable();
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void unblock() {
        ready.open();
    }

    @Override
    public final void run() {
        callback.dispatchOnStart();
        // True only when unblocked before the timeout ran out.
        boolean received = false;
        // With timeoutMs of 0 or less there is no wait, so received stays false and run reports
        // success at once.
        if (this.timeoutMs > 0) {
            received = ready.block(this.timeoutMs);
        }
        if (received) {
            callback.dispatchOnStop();
        } else {
            callback.dispatchOnSuccess();
        }
    }
}
