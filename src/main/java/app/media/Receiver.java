package app.media;

// Takes a value once it is ready.
public interface Receiver<T> {
    void onReady(T value);
}
