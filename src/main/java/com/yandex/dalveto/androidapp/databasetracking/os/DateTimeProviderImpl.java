/*
 * Implements the clock readings with the system wall clock, the boot clock, and the device's
 * default calendar and time zone.
 */
package com.yandex.dalveto.androidapp.databasetracking.os;

import android.os.SystemClock;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateTimeProviderImpl implements DateTimeProvider {

    @Override
    public long millisSinceBoot() {
        // Counts from boot including deep sleep, so changes to the wall clock do not affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Date nowDate() {
        return new Date(now());
    }

    @Override
    public Date nowDateAtStartOfDay() {
        // Takes the current instant in the default zone and zeroes every time field below the day,
        // giving local midnight of today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    @Override
    public int timezoneOffset() {
        // Offset from UTC in milliseconds at the current instant, including daylight saving; for a
        // zone at UTC+3 it is 10800000.
        return TimeZone.getDefault().getOffset(now());
    }
}
