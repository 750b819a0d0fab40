// Stands in for Rhino's org.mozilla.javascript.Hashtable: its linked entry (clear is public here: the code calls it
// from another package).
package org.mozilla.javascript;

public class Hashtable {
    public static final class Entry {
        protected Object key;
        protected Object value;
        protected boolean deleted;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Object key() {
            return key;
        }

        public Object value() {
            return value;
        }

        // Marks the entry deleted, so iterators holding it skip it.
        public void clear() {
            key = Undefined.instance;
            value = Undefined.instance;
            deleted = true;
        }
    }
}
