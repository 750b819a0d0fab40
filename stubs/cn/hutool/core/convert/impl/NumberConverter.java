// Stands in for hutool-core 5.8's cn.hutool.core.convert.impl.NumberConverter: its text form of a value, trimmed and
// without a type suffix (123.6D gives 123.6). Public here: the code calls it from another package.
package cn.hutool.core.convert.impl;

import java.util.Arrays;

public class NumberConverter {
    public String convertToStr(Object value) {
        if (null == value) {
            return null;
        }
        String result;
        if (value.getClass().isArray()) {
            final String wrapped = Arrays.deepToString(new Object[]{value});
            result = wrapped.substring(1, wrapped.length() - 1);
        } else {
            result = value.toString();
        }
        result = result.trim();
        if (result.length() > 1) {
            final char c = Character.toUpperCase(result.charAt(result.length() - 1));
            if (c == 'D' || c == 'L' || c == 'F') {
                return result.substring(0, result.length() - 1);
            }
        }
        return result;
    }
}
