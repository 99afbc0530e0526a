/*
 * Immutable amount of time kept in its original TimeUnit; both subtraction and reads go through
 * TimeUnit conversions.
 */
package com.yandex.dalveto.androidapp.utils;

import java.util.concurrent.TimeUnit;

public class Duration {
    private final long time;
    private final TimeUnit timeUnit;

    public Duration(long time, TimeUnit timeUnit) {
        this.time = time;
        this.timeUnit = timeUnit;
    }

    public static Duration ofMillis(long millis) {
        return new Duration(millis, TimeUnit.MILLISECONDS);
    }

    public static Duration ofSeconds(long seconds) {
        return new Duration(seconds, TimeUnit.SECONDS);
    }

    public Duration minusDays(long daysToMinus) {
        // The amount to subtract is converted into this duration's unit, which truncates. One hour
        // minus 30 minutes converts 30 minutes to 0 hours and stays 1 hour, while 90 seconds minus
        // 1 minute gives 30 seconds. Results may go negative.
        final long nMinuend = timeUnit.convert(daysToMinus, TimeUnit.DAYS);
        return new Duration(time - nMinuend, timeUnit);
    }

    public Duration minusHours(long hoursToMinus) {
        final long nMinuend = timeUnit.convert(hoursToMinus, TimeUnit.HOURS);
        return new Duration(time - nMinuend, timeUnit);
    }

    public Duration minusMinutes(long minutesToMinus) {
        final long nMinuend = timeUnit.convert(minutesToMinus, TimeUnit.MINUTES);
        return new Duration(time - nMinuend, timeUnit);
    }

    public Duration minusSeconds(long secondsToMinus) {
        final long nMinuend = timeUnit.convert(secondsToMinus, TimeUnit.SECONDS);
        return new Duration(time - nMinuend, timeUnit);
    }

    /**
     * Conversions truncate toward zero, so ofSeconds(90).toMinutes() is 1.
     */
    public long toDays() {
        return timeUnit.toDays(time);
    }

    public long toHours() {
        return timeUnit.toHours(time);
    }

    public long toMinutes() {
        return timeUnit.toMinutes(time);
    }

    public long toSeconds() {
        return timeUnit.toSeconds(time);
    }
}
