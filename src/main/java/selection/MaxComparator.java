package selection;

// The same candidate ordering as BestComparator, under the name the list comparison uses for the second list.
public final class MaxComparator extends BestComparator {

    public MaxComparator(int kind) {
        super(kind);
    }
}
