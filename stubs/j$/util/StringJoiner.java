// Stands in for desugar_jdk_libs' j$.util.StringJoiner: java.util.StringJoiner under the j$ name.
package j$.util;

public final class StringJoiner {
    private final java.util.StringJoiner joiner;

    public StringJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        joiner = new java.util.StringJoiner(delimiter, prefix, suffix);
    }

    public StringJoiner add(CharSequence newElement) {
        joiner.add(newElement);
        return this;
    }

    @Override
    public String toString() {
        return joiner.toString();
    }
}
