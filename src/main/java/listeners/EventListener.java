package listeners;

// Receives the events that a listener set dispatches: one-off events, or a start followed by an end.
public interface EventListener {

    void onEvent();

    void onStart();

    void onEnd();

    // Where an event comes from.
    final class Context {
    }
}
