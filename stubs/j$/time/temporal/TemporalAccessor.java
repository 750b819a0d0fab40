// Stands in for desugar_jdk_libs' j$.time.temporal.TemporalAccessor (java.time.temporal.TemporalAccessor) under R8's
// member names: f = range, w = getLong, y = query. The default bodies live in d_2, as desugaring puts them.
package j$.time.temporal;

public interface TemporalAccessor {
    boolean isSupported(TemporalField field);

    long w(TemporalField field);

    default ValueRange f(TemporalField field) {
        return d_2.d(this, field);
    }

    default int get(TemporalField field) {
        return d_2.a(this, field);
    }

    default Object y(TemporalQuery query) {
        return d_2.c(this, query);
    }
}
