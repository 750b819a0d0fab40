// Stands in for desugar_jdk_libs' j$.util.function.BinaryOperator: java.util.function.BinaryOperator under the j$ name;
// andThen_2 is R8's name for the andThen it inherits from BiFunction.
package j$.util.function;

@FunctionalInterface
public interface BinaryOperator<T> extends BiFunction<T, T, T> {
    default <V> BiFunction<T, T, V> andThen_2(Function<? super T, ? extends V> after) {
        return BiFunction.super.andThen(after);
    }
}
