// Stands in for Rhino's org.mozilla.javascript.NativeObject: Object.fromEntries' per-entry lambda (R8 name a).
package org.mozilla.javascript;

public final class NativeObject {
    private NativeObject() {
    }

    // An Integer key becomes an index property; any other key is named by its text.
    public static void a(Scriptable obj, Object key, Object value) {
        if (key instanceof Integer) {
            obj.put((Integer) key, obj, value);
        } else {
            obj.put(String.valueOf(key), obj, value);
        }
    }
}
