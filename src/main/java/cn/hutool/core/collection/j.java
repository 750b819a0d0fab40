/*
 * Comparator chosen by kind. Kind 0 defers to CollUtil.e. Any other kind treats both arguments as
 * lists of Selector candidates and orders them with a Guava ComparisonChain.
 */
package cn.hutool.core.collection;

import com.google.common.collect.ComparisonChain;

import ordering.RankComparator;
import ordering.ResultComparator;

import selection.BestComparator;
import selection.MaxComparator;
import app.selection.Selector;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class j<T> implements Comparator<T> {

    /** 实现编号，按此分派 */
    public final int kind;

    public j(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final T o1, final T o2) {
        switch (this.kind) {
            case 0:
                return CollUtil.e(o1, o2);
            default: {
                List<Selector.Candidate> list = (List<Selector.Candidate>) o1;
                List<Selector.Candidate> list2 = (List<Selector.Candidate>) o2;
                // The chain stops at the first nonzero step. It first takes the sign of
                // compareBest between a maximum candidate from each list. Next come the list
                // sizes: when the first step ties, a list of 3 orders after a list of 2. Last, a
                // top-ranked candidate from each list is compared with ResultComparator.
                // Collections.max throws NoSuchElementException on an empty list.
                return ComparisonChain.start().compare(Selector.Candidate.compareBest(Collections.max(list, new BestComparator(0)), Collections.max(list2, new MaxComparator(0))), 0)
                        .compare(list.size(), list2.size())
                        .compare(Collections.max(list, new RankComparator(1)), Collections.max(list2, Selector.Candidate::compareRank), new ResultComparator(1))
                        .result();
            }
        }
    }
}
