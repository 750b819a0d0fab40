package f2;

/** Stands in for a shrunk ExoPlayer extractor (f2.w_2), one that g_2's factory offers. */
public final class w_2 implements v1.h_2 {
}
