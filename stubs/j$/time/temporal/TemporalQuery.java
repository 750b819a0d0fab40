// Stands in for desugar_jdk_libs' j$.time.temporal.TemporalQuery (java.time.temporal.TemporalQuery).
package j$.time.temporal;

@FunctionalInterface
public interface TemporalQuery<R> {
    R queryFrom(TemporalAccessor temporal);
}
