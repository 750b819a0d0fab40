package f3;

/**
 * Stands in for a shrunk ExoPlayer class (f3.d_2) whose class loader reads parcelables back from
 * a Bundle.
 */
public final class d_2 {
}
