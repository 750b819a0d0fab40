// Stands in for desugar_jdk_libs' j$.time.ZoneId: a time-zone id; systemDefault reads the JVM's default zone.
package j$.time;

import java.util.TimeZone;

public final class ZoneId {
    private final String id;

    private ZoneId(String id) {
        this.id = id;
    }

    public static ZoneId systemDefault() {
        return new ZoneId(TimeZone.getDefault().getID());
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZoneId && ((ZoneId) obj).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
