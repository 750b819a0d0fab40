package z5;

/** Stands in for a shrunk library logger (z5.a): a(message, error) logs a message. */
public interface a {
    void a(String message, Throwable error);
}
