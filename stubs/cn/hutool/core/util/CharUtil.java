// Stands in for hutool-core 5.8's cn.hutool.core.util.CharUtil: whether a char is blank (whitespace or an invisible filler).
package cn.hutool.core.util;

public final class CharUtil {
    private CharUtil() {
    }

    public static boolean isBlankChar(char c) {
        return Character.isWhitespace(c)
                || Character.isSpaceChar(c)
                || c == '\ufeff'
                || c == '\u202a'
                || c == '\u0000'
                || c == '\u3164'
                || c == '\u2800'
                || c == '\u200c'
                || c == '\u180e';
    }
}
