package playback;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import com.wellelor.speech.tts.QueueItem;

/**
 * Plays queued items one after another on its own thread.
 */
public final class PlaybackHandler {
    public final LinkedBlockingQueue<QueueItem> queue = new LinkedBlockingQueue<>();
    public volatile QueueItem currentWorkItem;
    private final Thread thread = new Thread(this::loop, "TTS.AudioPlaybackThread");

    public void start() {
        thread.start();
    }

    public void enqueue(QueueItem item) {
        queue.add(item);
    }

    /** Drops the caller's queued items, each reporting its stop, and stops its current one. */
    public void stopForApp(Object token) {
        Iterator<QueueItem> it = queue.iterator();
        while (it.hasNext()) {
            QueueItem item = it.next();
            if (item.token == token && queue.remove(item)) {
                item.callback.dispatchOnStop();
            }
        }
        QueueItem current = currentWorkItem;
        if (current != null && current.token == token) {
            current.unblock();
        }
    }

    /** Drops every queued item, each reporting its stop, and stops the current one. */
    public void stop() {
        for (QueueItem item; (item = queue.poll()) != null; ) {
            item.callback.dispatchOnStop();
        }
        QueueItem current = currentWorkItem;
        if (current != null) {
            current.unblock();
        }
    }

    public void quit() {
        stop();
        thread.interrupt();
    }

    private void loop() {
        while (true) {
            QueueItem item;
            try {
                item = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            currentWorkItem = item;
            item.run();
            currentWorkItem = null;
        }
    }
}
