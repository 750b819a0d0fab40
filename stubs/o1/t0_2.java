package o1;

/** Stands in for ExoPlayer's MediaMetadata as shrunk to o1.t0_2; the files only name the type. */
public final class t0_2 {
}
