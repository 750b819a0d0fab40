// Stands in for Rhino's org.mozilla.javascript.Scriptable: a JavaScript object's properties by name and by index.
package org.mozilla.javascript;

public interface Scriptable {
    void put(String name, Scriptable start, Object value);

    void put(int index, Scriptable start, Object value);
}
