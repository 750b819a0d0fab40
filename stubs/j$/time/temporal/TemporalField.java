// Stands in for desugar_jdk_libs' j$.time.temporal.TemporalField; f = isSupportedBy, y = getFrom.
package j$.time.temporal;

public interface TemporalField {
    ValueRange range();

    boolean f(TemporalAccessor temporal);

    long y(TemporalAccessor temporal);

    ValueRange rangeRefinedBy(TemporalAccessor temporal);
}
