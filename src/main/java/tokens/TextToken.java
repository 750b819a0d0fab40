/*
 * Wraps a non-null string as a token. Its toString builds the quoted form by putting single-quote
 * pieces around the text.
 */
package tokens;

import android.support.v4.media.d_2;
import android.support.v4.media.f_2;

public final class TextToken extends Token {
    public final String text;

    public TextToken(String text) {
        // Empty text is allowed; only null is rejected.
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        } else {
            this.text = text;
        }
    }

    @Override
    public String toString() {
        return d_2.g(f_2.f("'"), this.text, "'");
    }
}
