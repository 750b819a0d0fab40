package o1;

/** Stands in for ExoPlayer's Tracks as shrunk to o1.t1_2; the files only name the type. */
public final class t1_2 {
}
