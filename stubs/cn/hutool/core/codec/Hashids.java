// Stands in for hutool-core 5.8's cn.hutool.core.codec.Hashids: the lambda bodies of its alphabet handling and decoding
// (R8 names a, b, d, e, f, g, h, i, k, p).
package cn.hutool.core.codec;

import java.util.Set;

public final class Hashids {
    private Hashids() {
    }

    // decodeToHex: appends a decoded number's hex digits after the leading marker digit.
    public static void a(String hex, StringBuilder sb) {
        sb.append(hex, 1, hex.length());
    }

    // validateAndFilterAlphabet: keeps alphabet[i] unless it is a separator; a space is refused.
    public static void b(char[] alphabet, Set<Character> invalid, Set<Character> seen, int i) {
        if (alphabet[i] == ' ') {
            throw new IllegalArgumentException(String.format("alphabet must not contain spaces: index %d", i));
        }
        final Character c = alphabet[i];
        if (!invalid.contains(c)) {
            seen.add(c);
        }
    }

    // filterSeparators: a char back to a one-char String.
    public static String d(Character c) {
        return Character.toString(c);
    }

    // translate: the char of an {char, index} pair.
    public static Character e(Object[] arr) {
        return (Character) arr[0];
    }

    // translate: a hash char missing from the alphabet.
    public static Integer f(Character k) {
        throw new IllegalArgumentException("Invalid alphabet for hash");
    }

    // validateAndFilterAlphabet: the separator at idx.
    public static Character g(int idx, char[] separators) {
        return separators[idx];
    }

    // translate: keeps the first index seen for a char.
    public static Integer h(Integer a, Integer b) {
        return a == null ? b : a;
    }

    // translate: the {char, index} pair at idx.
    public static Object[] i(int idx, char[] alphabet) {
        return new Object[]{alphabet[idx], idx};
    }

    // filterSeparators: the alphabet char at idx.
    public static Character k(int idx, char[] alphabet) {
        return alphabet[idx];
    }

    // filterSeparators: the separator at idx.
    public static Character p(int idx, char[] separators) {
        return separators[idx];
    }
}
