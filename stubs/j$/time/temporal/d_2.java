// Stands in for desugar_jdk_libs' j$.time.temporal.TemporalAccessor$-CC (R8's d_2): TemporalAccessor's default method
// bodies (a = get, c = query, d = range) and TemporalQueries.precision() (j).
package j$.time.temporal;

import j$.time.DateTimeException;

public final class d_2 {
    private static final TemporalQuery<Object> PRECISION = temporal -> temporal.y(d_2.j());

    private d_2() {
    }

    // TemporalAccessor.get: the long value, checked against the field's range.
    public static int a(TemporalAccessor temporal, TemporalField field) {
        ValueRange range = temporal.f(field);
        if (!range.isIntValue()) {
            throw new UnsupportedTemporalTypeException("Invalid field " + field + " for get() method, use getLong() instead");
        }
        long value = temporal.w(field);
        if (!range.isValidValue(value)) {
            throw new DateTimeException("Invalid value for " + field + " (valid values " + range + "): " + value);
        }
        return (int) value;
    }

    // TemporalAccessor.query: the precision query is answered with null, any other asks the query.
    public static Object c(TemporalAccessor temporal, TemporalQuery query) {
        if (query == j()) {
            return null;
        }
        return query.queryFrom(temporal);
    }

    // TemporalAccessor.range: a ChronoField's own range when supported, otherwise the field refines it.
    public static ValueRange d(TemporalAccessor temporal, TemporalField field) {
        if (field instanceof ChronoField) {
            if (temporal.isSupported(field)) {
                return field.range();
            }
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(temporal);
    }

    // TemporalQueries.precision().
    public static TemporalQuery<Object> j() {
        return PRECISION;
    }
}
