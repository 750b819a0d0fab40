package s2;

/** Stands in for ExoPlayer's CueGroup as shrunk to s2.c_2; the files only name the type. */
public final class c_2 {
}
