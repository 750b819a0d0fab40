// Stands in for desugar_jdk_libs' j$.time.temporal.ValueRange: a fixed min..max range of a field.
package j$.time.temporal;

/**
 * This stub holds only fixed ranges, unlike java.time's ValueRange, which also holds variable
 * maxima such as 28/31.
 */
public final class ValueRange {
    private final long min;
    private final long max;

    private ValueRange(long min, long max) {
        this.min = min;
        this.max = max;
    }

    public static ValueRange of(long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Minimum value must be less than maximum value");
        }
        return new ValueRange(min, max);
    }

    public boolean isIntValue() {
        return min >= Integer.MIN_VALUE && max <= Integer.MAX_VALUE;
    }

    public boolean isValidValue(long value) {
        return value >= min && value <= max;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ValueRange && ((ValueRange) obj).min == min && ((ValueRange) obj).max == max;
    }

    @Override
    public int hashCode() {
        // This hash differs from the one java.time's ValueRange computes.
        return Long.hashCode(min) * 31 + Long.hashCode(max);
    }

    @Override
    public String toString() {
        return min + " - " + max;
    }
}
