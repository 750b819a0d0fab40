/*
 * An immutable token with a required non-empty tag and an optional namespace, printed as
 * namespace:tag or as the tag alone.
 */
package tokens;

public final class QualifiedName extends Token {
    public final String namespace;
    public final String tag;

    public QualifiedName(String namespace, String tag) {
        if (tag == null || tag.isEmpty()) {
            throw new IllegalArgumentException("tag cannot be null or empty");
        } else {
            this.namespace = namespace;
            this.tag = tag;
        }
    }

    @Override
    public String toString() {
        // Only a null namespace drops the prefix. An empty namespace still produces a leading
        // colon, for example ":item".
        if (this.namespace != null) {
            return this.namespace + ":" + this.tag;
        } else {
            return this.tag;
        }
    }
}
