package ordering;

import selection.BestComparator;

// The candidate ordering of BestComparator, under the name the rank comparison uses.
public final class RankComparator extends BestComparator {

    public RankComparator(int kind) {
        super(kind);
    }
}
