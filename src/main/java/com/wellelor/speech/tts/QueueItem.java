package com.wellelor.speech.tts;

/**
 * A runnable queue item that reports to a dispatcher.
 */
public abstract class QueueItem implements Runnable {
    /**
     * run executes the item. unblock may be called from another thread to end a wait inside run.
     */
    public final TextToSpeechService.ServiceDispatcher callback;
    public final Object token;

    public QueueItem(TextToSpeechService.ServiceDispatcher callback, Object token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public abstract void run();

    /**
     * Unblocks any thread that might be waiting on this item.
     */
    public abstract void unblock();
}
