package i0;

/**
 * Stands in for R8's enum helper i0.a: c(n) gives the values of an unboxed enum of n constants,
 * 1 to n.
 */
public final class a {
    public static int[] c(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) values[i] = i + 1;
        return values;
    }
}
