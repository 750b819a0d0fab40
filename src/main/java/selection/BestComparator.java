/*
 * Compares two candidates by one of two static orderings of Selector.Candidate, chosen once per
 * instance by its kind. The subclasses here only pass the kind on.
 */
package selection;

import app.selection.Selector;

import java.util.Comparator;

// Orders track candidates: kind 0 by Candidate.compareBest, any other kind by Candidate.compareRank.
public class BestComparator implements Comparator<Selector.Candidate> {
    public final int kind;

    public BestComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Selector.Candidate first, Selector.Candidate second) {
        if (kind == 0) {
            // The sign of the result is compareBest's own, not reversed.
            return Selector.Candidate.compareBest(first, second);
        }
        return Selector.Candidate.compareRank(first, second);
    }
}
