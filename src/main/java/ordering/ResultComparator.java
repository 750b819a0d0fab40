package ordering;

import selection.BestComparator;

// The candidate ordering of BestComparator, under the name the final comparison uses.
public final class ResultComparator extends BestComparator {

    public ResultComparator(int kind) {
        super(kind);
    }
}
