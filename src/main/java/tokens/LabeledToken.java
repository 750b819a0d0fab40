/*
 * A token with a name, a type code passed to k_2, and an optional label. It has two string forms:
 * a text form built from angle-bracket pieces and a name:type debug form. The two-argument
 * constructor leaves the label null.
 */
package tokens;

import android.support.v4.media.d_2;
import android.support.v4.media.f_2;

import fb.k_2;

public final class LabeledToken extends k_2 {
    private final String label;
    private final String tokenName;

    public LabeledToken(String tokenName, int type) {
        this(tokenName, type, null);
    }

    public LabeledToken(String tokenName, int type, String label) {
        super(type);
        this.tokenName = tokenName;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override // fb.k_2
    public String getText() {
        // With a label, the label and a colon are added after the opening "<" piece, so they come
        // before the name. Without a label, only the name sits between "<" and ">".
        if (this.label != null) {
            StringBuilder builder = f_2.f("<");
            builder.append(this.label);
            builder.append(":");
            return d_2.g(builder, this.tokenName, ">");
        }
        return d_2.g(f_2.f("<"), this.tokenName, ">");
    }

    public final String getTokenName() {
        return this.tokenName;
    }

    @Override
    public String toString() {
        // The debug form joins the name and the type code; for example, name ID with type 5 gives
        // ID:5.
        return this.tokenName + ":" + this.type;
    }
}
