package cn.hutool.core.util;

/**
 * Stands in for hutool's EscapeUtil, of which the files call only the renamed lambda b: the
 * JS_ESCAPE_FILTER test, true for a character that escape() must encode (not a digit, not a
 * letter, not one of "*@-_+./").
 */
public final class EscapeUtil {
    private static final String NOT_ESCAPE_CHARS = "*@-_+./";

    public static boolean b(Character c) {
        return !(Character.isDigit(c) || Character.isLowerCase(c) || Character.isUpperCase(c)
                || NOT_ESCAPE_CHARS.indexOf(c) >= 0);
    }
}
