// Stands in for desugar_jdk_libs' j$.time.temporal.ChronoField: the field constants the code names.
package j$.time.temporal;

/**
 * This stub defines only DAY_OF_WEEK, unlike java.time's ChronoField, which defines every date and
 * time field.
 */
public enum ChronoField implements TemporalField {
    DAY_OF_WEEK("DayOfWeek", ValueRange.of(1, 7));

    private final String name;
    private final ValueRange range;

    ChronoField(String name, ValueRange range) {
        this.name = name;
        this.range = range;
    }

    @Override
    public ValueRange range() {
        return range;
    }

    @Override
    public boolean f(TemporalAccessor temporal) {
        return temporal.isSupported(this);
    }

    @Override
    public long y(TemporalAccessor temporal) {
        return temporal.w(this);
    }

    @Override
    public ValueRange rangeRefinedBy(TemporalAccessor temporal) {
        return temporal.f(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
