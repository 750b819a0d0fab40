// Stands in for desugar_jdk_libs' j$.time.temporal.TemporalAdjuster; k = adjustInto.
package j$.time.temporal;

@FunctionalInterface
public interface TemporalAdjuster {
    Temporal k(Temporal temporal);
}
