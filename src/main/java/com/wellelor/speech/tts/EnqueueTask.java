/*
 * Decides under the queue lock whether a speech item is flushed, either by a positive flush
 * counter or by its caller being in flushedCallers. An item that is not flushed becomes the
 * current item, plays, and is then cleared; a flushed one is stopped.
 */
package com.wellelor.speech.tts;

/**
 * Plays a queued speech item, or stops it when it has been flushed.
 */
public final class EnqueueTask implements Runnable {
    public final TextToSpeechService.SpeechItem task;
    public final TextToSpeechService.ItemQueue callback;

    public EnqueueTask(TextToSpeechService.ItemQueue callback, TextToSpeechService.QueuedSpeechItem task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void run() {
        boolean started = false;
        synchronized (callback) {
            boolean flushed = false;
            if (task != null) {
                synchronized (callback.flushedCallers) {
                    // A count of 1 or more flushes every item, whatever its caller.
                    flushed = callback.flushAllCount > 0 || callback.flushedCallers.contains(task.callerIdentity);
                }
            }
            if (!flushed) {
                callback.currentSpeechItem = task;
                started = true;
            }
        }
        if (started) {
            synchronized (task) {
                if (task.started) {
                    // Checked and set under the item's own lock so two threads cannot both play
                    // it.
                    throw new IllegalStateException("play() called twice");
                }
                task.started = true;
            }
            task.playImpl();
            synchronized (callback) {
                callback.currentSpeechItem = null;
            }
        } else {
            task.stop();
        }
    }
}
