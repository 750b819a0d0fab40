// Stands in for desugar_jdk_libs' j$.util.function.IntFunction: java.util.function.IntFunction under the j$ name.
package j$.util.function;

@FunctionalInterface
public interface IntFunction<R> {
    R apply(int value);
}
