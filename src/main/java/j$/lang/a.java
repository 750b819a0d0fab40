/*
 * Static long arithmetic helpers with the results of java.lang.Math's exact and floor operations:
 * checked add, subtract and multiply, floor division and modulus, checked narrowing to int, plus
 * an unmodifiable null-rejecting list copy. Each checked method computes the wrapped result first
 * and then tests whether it overflowed.
 */
package j$.lang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class a {
    // Adds, throwing ArithmeticException on overflow.
    public static long f(long x, long y) {
        long result = x + y;
        // Overflow is only possible when x and y share a sign and the result's sign differs:
        // Long.MAX_VALUE + 1 wraps negative and throws.
        if (((x ^ y) < 0) | ((x ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException();
    }

    // Compares two longs numerically.
    public static int a(long x, long y) {
        if (x < y) {
            return -1;
        }
        return x == y ? 0 : 1;
    }

    // Division rounded towards negative infinity.
    public static long d(long x, long y) {
        long r = x / y;
        // Example d(-7, 2): r is -3, the remainder -1 is nonzero and the signs differ, so -4 is
        // returned.
        if (x - (r * y) != 0) {
            // ((x ^ y) >> 63) | 1 is -1 when the signs differ and 1 when they match.
            boolean differentSigns = (((x ^ y) >> 63) | 1) < 0;
            if (differentSigns) {
                return r - 1;
            }
        }
        return r;
    }

    // Remainder whose sign follows the divisor.
    public static long g(long x, long y) {
        long mod = x % y;
        if (mod == 0) {
            return 0;
        }
        // Example g(-7, 2): mod is -1 and the signs differ, so -1 + 2 = 1 is returned, taking the
        // divisor's sign.
        int signum = 1 | ((int) ((x ^ y) >> 63));
        if (signum <= 0) {
            return mod + y;
        }
        return mod;
    }

    // Multiplies, throwing ArithmeticException on overflow.
    public static long e(long x, long y) {
        int zeroes = Long.numberOfLeadingZeros(x)
                + Long.numberOfLeadingZeros(~x)
                + Long.numberOfLeadingZeros(y)
                + Long.numberOfLeadingZeros(~y);
        // A leading-zero total above 65 means both magnitudes are small enough that the product
        // fits in 64 bits.
        if (zeroes > 65) {
            return x * y;
        }
        // A negative x times Long.MIN_VALUE is rejected, because -1 * MIN_VALUE wraps to MIN_VALUE
        // and MIN_VALUE / -1 would pass the division check.
        boolean signsAllowed = x >= 0 | (y != Long.MIN_VALUE);
        if (zeroes >= 64 && signsAllowed) {
            long result = x * y;
            boolean noOverflow = x == 0 || (result / x) == y;
            if (noOverflow) {
                return result;
            }
        }
        throw new ArithmeticException();
    }

    // Subtracts, throwing ArithmeticException on overflow.
    public static long h(long x, long y) {
        long result = x - y;
        if (((x ^ y) >= 0) | ((x ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException();
    }

    // Narrows to int, throwing ArithmeticException if the value does not fit.
    public static int b(long value) {
        int result = (int) value;
        // For example 2^31 casts to Integer.MIN_VALUE, which no longer equals the long value, so
        // it throws.
        if (value == result) {
            return result;
        }
        throw new ArithmeticException();
    }

    // Copies the elements into an unmodifiable list, rejecting nulls.
    public static List c(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
