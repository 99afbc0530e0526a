/*
 * Answers time queries from the Android clocks: the wall clock backs the timestamp, Date and
 * offset results, while boot time uses the elapsed-realtime clock, which keeps counting through
 * deep sleep.
 */
package com.yandex.dalveto.androidapp.utils.dateandtime

import android.os.SystemClock
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateTimeProviderImpl : DateTimeProvider {

    override fun millisSinceBoot(): Long = SystemClock.elapsedRealtime()

    override fun now(): Long = System.currentTimeMillis()

    override fun nowDate(): Date = Date(now())

    /**
     * The Calendar starts at the current moment in the default zone, and the helper adjusts it
     * before its time is read.
     */
    override fun nowDateAtStartOfDay(): Date = Calendar.getInstance().run {
        CalendarUtils.setTimeToStartOfDay(this)
        time
    }

    override fun nowInstant(): Instant = Instant.now()

    /**
     * The offset at the current moment, so daylight saving in force now is included.
     */
    override fun timezoneOffset(): Int = TimeZone.getDefault().getOffset(now())
}
