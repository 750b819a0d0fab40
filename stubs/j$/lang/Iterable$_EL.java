// Stands in for desugar_jdk_libs' j$.lang.Iterable$-EL: the dispatcher for Iterable.forEach with a j$ Consumer.
package j$.lang;

import j$.util.function.Consumer;

public final class Iterable$_EL {
    private Iterable$_EL() {
    }

    public static <T> void forEach(Iterable<T> iterable, Consumer<? super T> action) {
        for (T t : iterable) {
            action.accept(t);
        }
    }
}
