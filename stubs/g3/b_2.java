package g3;

/**
 * Stands in for ExoPlayer's ColorInfo as shrunk to g3.b_2: colour space (a), range (b), transfer
 * (c) and HDR static info (d).
 */
public final class b_2 implements o1.g_2 {
    public final int a;
    public final int b;
    public final int c;
    public final byte[] d;

    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.a = colorSpace;
        this.b = colorRange;
        this.c = colorTransfer;
        this.d = hdrStaticInfo;
    }

    /** The Bundle key of a field: its number in base 36. */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
