package g3;

/** Stands in for ExoPlayer's VideoSize as shrunk to g3.p_2; the files only name the type. */
public final class p_2 {
}
