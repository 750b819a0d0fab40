package e2;

/** Stands in for a shrunk ExoPlayer extractor (e2.c_2), one that d_2's factory offers. */
public final class c_2 implements v1.h_2 {
}
