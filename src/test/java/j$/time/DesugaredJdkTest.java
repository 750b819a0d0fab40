/*
 * JUnit tests of the j$.time DayOfWeek type and class a, run without Android. dayField builds a
 * minimal TemporalAccessor that claims every field and returns one fixed value from w, so
 * DayOfWeek.from can be fed any number.
 */
package j$.time;

import j$.lang.a;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalField;
import j$.time.temporal.ValueRange;
import j$.time.temporal.d_2;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class DesugaredJdkTest {
    /**
     * Every field counts as supported, so only the value decides whether from succeeds.
     */
    private static TemporalAccessor dayField(long value) {
        return new TemporalAccessor() {
            @Override
            public boolean isSupported(TemporalField field) {
                return true;
            }

            @Override
            public long w(TemporalField field) {
                return value;
            }
        };
    }

    @Test
    public void dayOfWeekArithmeticAndQueries() {
        // Expected results wrap around the seven days: -1 from Sunday gives Saturday, 8 from
        // Monday gives Tuesday (8 mod 7 = 1).
        assertEquals(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY.F(-1));
        assertEquals(DayOfWeek.TUESDAY, DayOfWeek.MONDAY.F(8));
        assertEquals(DayOfWeek.FRIDAY, DayOfWeek.of(5));
        // of accepts only 1 to 7, so 8 throws.
        assertThrows(DateTimeException.class, () -> DayOfWeek.of(8));
        assertEquals(3, DayOfWeek.WEDNESDAY.get(ChronoField.DAY_OF_WEEK));
        assertEquals(ValueRange.of(1, 7), DayOfWeek.MONDAY.f(ChronoField.DAY_OF_WEEK));
        assertTrue(DayOfWeek.MONDAY.isSupported(ChronoField.DAY_OF_WEEK));
        // A null field is reported unsupported rather than throwing.
        assertFalse(DayOfWeek.MONDAY.isSupported(null));
        assertEquals(ChronoUnit.DAYS, DayOfWeek.MONDAY.y(d_2.j()));
        assertSame(DayOfWeek.MONDAY, DayOfWeek.MONDAY.y(t -> t));
        assertEquals(DayOfWeek.THURSDAY, DayOfWeek.from(dayField(4)));
        // 9 lies outside 1 to 7, so from fails with a message naming the type it could not obtain.
        DateTimeException e = assertThrows(DateTimeException.class, () -> DayOfWeek.from(dayField(9)));
        assertTrue(e.getMessage().startsWith("Unable to obtain DayOfWeek"));
    }

    @Test
    public void exactArithmetic() {
        // Each call is checked on a small case with its exact result and on a case at the long
        // limits that must throw ArithmeticException instead of wrapping.
        assertEquals(5, a.f(2, 3));
        assertThrows(ArithmeticException.class, () -> a.f(Long.MAX_VALUE, 1));
        assertEquals(-1, a.h(2, 3));
        assertThrows(ArithmeticException.class, () -> a.h(Long.MIN_VALUE, 1));
        assertEquals(6, a.e(2, 3));
        assertThrows(ArithmeticException.class, () -> a.e(Long.MAX_VALUE, 2));
        assertThrows(ArithmeticException.class, () -> a.e(-1, Long.MIN_VALUE));
        // With -7 and 2 the expected results are -4 and 1, not the -3 and -1 that Java's / and %
        // give.
        assertEquals(-4, a.d(-7, 2));
        assertEquals(1, a.g(-7, 2));
        assertEquals(7, a.b(7L));
        // 1L shl 40 is 1,099,511,627,776, beyond Int range, so it must throw.
        assertThrows(ArithmeticException.class, () -> a.b(1L << 40));
        assertEquals(-1, a.a(1, 2));
        assertEquals(List.of(1, 2), a.c(new Object[]{1, 2}));
        // A null element must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> a.c(new Object[]{null}));
    }
}
