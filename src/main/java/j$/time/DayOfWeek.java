/*
 * The seven days Monday to Sunday, numbered 1 to 7 by getValue, acting as a temporal accessor and
 * adjuster. Among ChronoField values only DAY_OF_WEEK is supported: w throws for the others and
 * isSupported reports false. Fields of any other type are asked to compute or check themselves
 * against this day. of and from turn numbers and other accessors into a day, and F shifts a day by
 * any number of days.
 */
package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;

public enum DayOfWeek implements TemporalAccessor, TemporalAdjuster {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;
    
    /**
     * Cached once so of and F index a shared array instead of cloning values() on each call.
     */
    private static final DayOfWeek[] ENUMS = values();

    // Sets the day-of-week field of the given temporal to this day.
    @Override
    public final Temporal k(Temporal temporal) {
        return temporal.a(getValue(), ChronoField.DAY_OF_WEEK);
    }

    @Override
    public final int get(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return getValue();
        }
        return j$.time.temporal.d_2.a(this, temporalField);
    }

    // Returns the value of the given field as a long.
    @Override
    public final long w(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return getValue();
        } else if (!(temporalField instanceof ChronoField)) {
            // Fields outside ChronoField compute their own value from this day.
            return temporalField.y(this);
        } else {
            throw new UnsupportedTemporalTypeException(d_2.a("Unsupported field: ", temporalField));
        }
    }

    public int getValue() {
        // MONDAY has ordinal 0, so values run 1 for MONDAY up to 7 for SUNDAY.
        return ordinal() + 1;
    }

    @Override
    public final boolean isSupported(TemporalField temporalField) {
        // A null field fails the instanceof test and then the null check, so it is reported as
        // unsupported rather than throwing.
        boolean isChronoField = temporalField instanceof ChronoField;
        boolean supported = true;
        if (isChronoField) {
            if (temporalField != ChronoField.DAY_OF_WEEK) {
                supported = false;
            }
            return supported;
        } else if (temporalField == null || !temporalField.f(this)) {
            return false;
        } else {
            return supported;
        }
    }

    // Answers the given query for this day.
    @Override
    public final Object y(TemporalQuery temporalQuery) {
        if (temporalQuery == j$.time.temporal.d_2.j()) {
            return ChronoUnit.DAYS;
        }
        return j$.time.temporal.d_2.c(this, temporalQuery);
    }

    // Returns the range of valid values for the given field.
    @Override
    public final ValueRange f(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return temporalField.range();
        }
        return j$.time.temporal.d_2.d(this, temporalField);
    }

    public static DayOfWeek from(TemporalAccessor temporalAccessor) {
        if (temporalAccessor instanceof DayOfWeek) {
            return (DayOfWeek) temporalAccessor;
        }
        try {
            // A DateTimeException from get is rethrown with the accessor and its type attached;
            // other exceptions pass through unchanged.
            return of(temporalAccessor.get(ChronoField.DAY_OF_WEEK));
        } catch (DateTimeException e) {
            String name = temporalAccessor.getClass().getName();
            throw new DateTimeException("Unable to obtain DayOfWeek from TemporalAccessor: " + temporalAccessor + " of type " + name, e);
        }
    }

    // Returns the day that lies the given number of days after this one.
    public final DayOfWeek F(long days) {
        // days % 7 lies in -6..6, and adding 7 keeps the sum non-negative before the final % 7.
        // Example SUNDAY.F(-8): -8 % 7 = -1, + 7 = 6, + ordinal 6 = 12, 12 % 7 = 5, giving
        // SATURDAY.
        return ENUMS[(((((int) (days % 7)) + 7) + ordinal()) % 7)];
    }

    public static DayOfWeek of(int dayOfWeek) {
        // Only 1 to 7 are accepted; the value maps to ENUMS[value - 1].
        if (dayOfWeek >= 1 && dayOfWeek <= 7) {
            return ENUMS[dayOfWeek - 1];
        }
        throw new DateTimeException("Invalid value for DayOfWeek: " + dayOfWeek);
    }
}
