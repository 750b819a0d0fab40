package o1;

/**
 * Stands in for ExoPlayer's ExoPlayerImpl as shrunk to o1.d0_2; g_2 only reads its static b0.
 */
public final class d0_2 {
    public static final int b0 = 0;
}
