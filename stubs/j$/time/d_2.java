// Stands in for the string-concatenation helper R8 outlined into desugar_jdk_libs' j$.time package.
package j$.time;

public final class d_2 {
    private d_2() {
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
