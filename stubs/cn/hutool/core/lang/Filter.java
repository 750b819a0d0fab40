package cn.hutool.core.lang;

/**
 * Stands in for hutool's Filter (hutool-all stays off the class path): tells whether a value is
 * kept.
 */
public interface Filter<T> {
    boolean accept(T t);
}
