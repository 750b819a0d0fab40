package o1;

/** Stands in for ExoPlayer's MediaItem as shrunk to o1.s0_2; the files only name the type. */
public final class s0_2 {
}
