// Stands in for Rhino's org.mozilla.javascript.Undefined: JavaScript's undefined value.
package org.mozilla.javascript;

public final class Undefined {
    public static final Object instance = new Undefined();

    private Undefined() {
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
