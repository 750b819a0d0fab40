// Stands in for hutool-core 5.8's cn.hutool.core.lang.Editor: edits (or replaces) a value.
package cn.hutool.core.lang;

@FunctionalInterface
public interface Editor<T> {
    T edit(T t);
}
