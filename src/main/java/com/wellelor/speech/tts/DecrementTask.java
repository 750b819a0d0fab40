/*
 * Lowers the queue's flush counter under the flushedCallers lock, the same lock EnqueueTask holds
 * when it reads the counter.
 */
package com.wellelor.speech.tts;

/**
 * Decrements the queue's flush count.
 */
public final class DecrementTask implements Runnable {
    public final TextToSpeechService.ItemQueue callback;

    public DecrementTask(TextToSpeechService.ItemQueue callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (callback.flushedCallers) {
            callback.flushAllCount--;
        }
    }
}
