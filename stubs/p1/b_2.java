package p1;

/**
 * Stands in for ExoPlayer's AnalyticsListener as shrunk to p1.b_2: every event does nothing unless
 * overridden.
 */
public interface b_2 {
    /** AnalyticsListener.EventTime; the files only name the type. */
    final class a {
    }

    default void f0() {}
    default void U() {}
    default void J() {}
    default void v0() {}
}
