package fb;

/**
 * Stands in for ANTLR's CommonToken as shrunk to fb.k_2: a token of a type; the subclass gives
 * its text.
 */
public abstract class k_2 {
    protected int type;

    public k_2(int type) {
        this.type = type;
    }

    public abstract String getText();
}
