// Stands in for hutool-core 5.8's cn.hutool.core.date.format.GlobalCustomFormat: its preset formatter and parser lambdas
// (R8 names a, c, d) for dates written as epoch seconds or epoch milliseconds.
package cn.hutool.core.date.format;

import java.util.Date;

public final class GlobalCustomFormat {
    private GlobalCustomFormat() {
    }

    // FORMAT_SECONDS parser.
    public static Date a(CharSequence dateStr) {
        return new Date(Math.multiplyExact(Long.parseLong(dateStr.toString()), 1000));
    }

    // FORMAT_MILLISECONDS formatter.
    public static String c(Date date) {
        return String.valueOf(date.getTime());
    }

    // FORMAT_MILLISECONDS parser.
    public static Date d(CharSequence dateStr) {
        return new Date(Long.parseLong(dateStr.toString()));
    }
}
