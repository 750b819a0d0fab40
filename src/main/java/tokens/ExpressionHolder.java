/*
 * Holds one expression: it takes a z_2 at construction and exposes it through a d_2-typed field.
 */
package tokens;

import fb.z_2;
import jb.d_2;

public final class ExpressionHolder {
    public final d_2 expression;

    public ExpressionHolder(z_2 expression) {
        this.expression = expression;
    }
}
