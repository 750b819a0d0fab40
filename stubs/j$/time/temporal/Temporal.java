// Stands in for desugar_jdk_libs' j$.time.temporal.Temporal; a = with(newValue, field).
package j$.time.temporal;

public interface Temporal extends TemporalAccessor {
    Temporal a(long newValue, TemporalField field);
}
