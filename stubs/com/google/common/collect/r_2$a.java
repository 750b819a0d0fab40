// Stands in for Guava's ComparisonChain as R8 shrank it (com.google.common.collect.r_2$a): f = classify(result) of a
// chain's first comparison, a = compare(int, int), b = compare(left, right, comparator), e = result(). Hands on to
// Guava's ComparisonChain.
package com.google.common.collect;

import java.util.Comparator;

public final class r_2$a {
    private final ComparisonChain chain;

    private r_2$a(ComparisonChain chain) {
        this.chain = chain;
    }

    public static r_2$a f(int result) {
        return new r_2$a(ComparisonChain.start().compare(result, 0));
    }

    public r_2$a a(int left, int right) {
        return new r_2$a(chain.compare(left, right));
    }

    public <T> r_2$a b(T left, T right, Comparator<T> comparator) {
        return new r_2$a(chain.compare(left, right, comparator));
    }

    public int e() {
        return chain.result();
    }
}
