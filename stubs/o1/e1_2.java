package o1;

/** Stands in for ExoPlayer's PlaybackParameters as shrunk to o1.e1_2; the files only name the type. */
public final class e1_2 {
}
