/*
 * Stands in for hutool's SystemClock (hutool-all stays off the class path): the clock's cached time
 * and the shrunk build's static a, its updater's body, which sets that time to now.
 */
package cn.hutool.core.date;

public class SystemClock {
    private volatile long now = System.currentTimeMillis();

    public static void a(SystemClock clock) {
        clock.now = System.currentTimeMillis();
    }

    public long now() {
        return now;
    }
}
