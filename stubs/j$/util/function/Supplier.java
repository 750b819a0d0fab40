// Stands in for desugar_jdk_libs' j$.util.function.Supplier: java.util.function.Supplier under the j$ name.
package j$.util.function;

@FunctionalInterface
public interface Supplier<T> {
    T get();
}
