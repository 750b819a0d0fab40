/*
 * Stands in for android.support.v4.media.session.h_2, a class of the app's shrunk build that no
 * support library release holds: d(a, b) is the string concatenation its callers were compiled to.
 */
package android.support.v4.media.session;

public final class h_2 {

    public static String d(String a, String b) {
        return a + b;
    }
}
