/*
 * Reports a synthesis stop to the dispatcher once: stop moves state from 0 to -2 under lock, marks
 * the session log stopped and dispatches onStop, while syncState waits for any thread holding that
 * lock.
 */
package com.wellelor.speech.tts;

import androidx.annotation.NonNull;

import playback.SessionLog;
import playback.SynthesisCallback;

public final class ServiceCallback extends SynthesisCallback {
    public final TextToSpeechService.ServiceDispatcher dispatcher;
    public final SessionLog session;
    public final Object token;

    public int state;

    public volatile boolean stopped = false;
    public final Object lock = new Object();

    public ServiceCallback(@NonNull TextToSpeechService.ServiceDispatcher dispatcher,
                           @NonNull Object token, @NonNull SessionLog session) {
        this.dispatcher = dispatcher;
        this.token = token;
        this.session = session;
        state = 0;
    }

    @Override
    public final void stop() {
        synchronized (lock) {
            if (stopped) {
                return;
            }
            // A second stop returns here without dispatching onStop again.
            if (state == -2) {
                return;
            }
            state = -2;
        }
        SessionLog session = this.session;
        if (!session.stopped) {
            session.stopped = true;
        }
        // Dispatched outside the lock, so a slow dispatcher does not hold up threads waiting on
        // it.
        dispatcher.dispatchOnStop();
    }

    @Override
    public final void syncState() {
        // Only waits for the state lock.
        synchronized (lock) {

        }
    }

}
