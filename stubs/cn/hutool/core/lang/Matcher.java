/*
 * Stands in for hutool's Matcher (hutool-all stays off the class path): whether a value matches.
 */
package cn.hutool.core.lang;

public interface Matcher<T> {
    boolean match(T t);
}
