// Stands in for desugar_jdk_libs' j$.time.temporal.ChronoUnit: the unit constants the code names.
package j$.time.temporal;

public enum ChronoUnit {
    DAYS("Days");

    private final String name;

    ChronoUnit(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
