// Stands in for hutool-core 5.8's cn.hutool.core.lang.Filter: accepts or rejects a value.
package cn.hutool.core.lang;

@FunctionalInterface
public interface Filter<T> {
    boolean accept(T t);
}
