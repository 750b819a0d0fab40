// Stands in for hutool-core 5.8's cn.hutool.core.stream.CollectorUtil: the lambda bodies of its collectors (R8 names
// d, e, i, j, k, n), with the java.util.function types the code passes.
package cn.hutool.core.stream;

import cn.hutool.core.lang.Opt;

import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectorUtil {
    private CollectorUtil() {
    }

    // groupingBy's accumulator: the element goes into the container of its key (null keys allowed).
    @SuppressWarnings("unchecked")
    public static void d(Function classifier, Supplier downstreamSupplier, BiConsumer downstreamAccumulator, Map m, Object t) {
        final Object key = Opt.ofNullable(t).map(classifier).orElse(null);
        final Object container = m.computeIfAbsent(key, k -> e(k, downstreamSupplier));
        downstreamAccumulator.accept(container, t);
    }

    // groupingBy's "k -> downstreamSupplier.get()".
    public static Object e(Object k, Supplier<Object> downstreamSupplier) {
        return downstreamSupplier.get();
    }

    // reduceListMap's "i -> new ArrayList<>()".
    public static List<Object> i(Object key) {
        return new ArrayList<>();
    }

    // joining's supplier.
    public static StringJoiner j(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }

    // reduceListMap's mapper: a map of single values becomes a new map of one-element lists.
    @SuppressWarnings("unchecked")
    public static Map k(Supplier mapSupplier, Map value) {
        final Map<Object, List<Object>> result = (Map<Object, List<Object>>) mapSupplier.get();
        ((Map<Object, Object>) value).forEach((key, v) -> result.computeIfAbsent(key, CollectorUtil::i).add(v));
        return result;
    }

    // joining's accumulator "(joiner, ele) -> joiner.add(toStringFunc.apply(ele))".
    @SuppressWarnings("unchecked")
    public static void n(Function toStringFunc, StringJoiner joiner, Object ele) {
        joiner.add((CharSequence) toStringFunc.apply(ele));
    }
}
