package app.media;

// A set of listeners; events are sent to each of them.
public final class ListenerList {

    private ListenerList() {
    }

    // One event, sent to a single listener.
    public interface Event<T> {
        void invoke(T listener);
    }
}
