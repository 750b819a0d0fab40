package e3;

/** Stands in for a shrunk ExoPlayer interface (e3.g_2) that d_2 implements; the files call none of it. */
public interface g_2 {
}
