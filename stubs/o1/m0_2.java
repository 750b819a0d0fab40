package o1;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for ExoPlayer's Format as shrunk to o1.m0_2: a media format with the fields in their
 * shrunk order (h is the bitrate the builder has no field for), its builder (a), the default
 * format (G) and the Bundle keys (c, d).
 */
public final class m0_2 implements g_2 {
    public static final m0_2 G = new a().a();

    public final String a, b, c;
    public final int d, e, f, g, h;
    public final String i;
    public final Metadata j;
    public final String k, l;
    public final int m;
    public final List<byte[]> n;
    public final DrmInitData o;
    public final long p;
    public final int q, r;
    public final float s;
    public final int t;
    public final float u;
    public final byte[] v;
    public final int w;
    public final g3.b_2 x;
    public final int y, z, A, B, C, D, E;

    private m0_2(a builder) {
        a = builder.a; b = builder.b; c = builder.c;
        d = builder.d; e = builder.e; f = builder.f; g = builder.g;
        // The bitrate is the peak bitrate when known, else the average one.
        h = builder.g != -1 ? builder.g : builder.f;
        i = builder.h; j = builder.i; k = builder.j; l = builder.k; m = builder.l;
        n = builder.m == null ? Collections.<byte[]>emptyList() : builder.m;
        o = builder.n; p = builder.o; q = builder.p; r = builder.q; s = builder.r; t = builder.s;
        u = builder.t; v = builder.u; w = builder.v; x = builder.w;
        y = builder.x; z = builder.y; A = builder.z; B = builder.A; C = builder.B; D = builder.C;
        E = builder.D;
    }

    /** The Bundle key of a field: its number in base 36. */
    public static String c(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /** The Bundle key of the index-th initialisation data entry (field 12). */
    public static String d(int index) {
        return c(12) + "_" + Integer.toString(index, Character.MAX_RADIX);
    }

    /** Format.Builder, with ExoPlayer's starting values; a() builds the format. */
    public static final class a {
        public String a, b, c;
        public int d, e;
        public int f = -1, g = -1;
        public String h;
        public Metadata i;
        public String j, k;
        public int l = -1;
        public List<byte[]> m;
        public DrmInitData n;
        public long o = Long.MAX_VALUE;
        public int p = -1, q = -1;
        public float r = -1f;
        public int s;
        public float t = 1f;
        public byte[] u;
        public int v = -1;
        public g3.b_2 w;
        public int x = -1, y = -1, z = -1, A, B, C = -1, D;

        public m0_2 a() {
            return new m0_2(this);
        }
    }
}
