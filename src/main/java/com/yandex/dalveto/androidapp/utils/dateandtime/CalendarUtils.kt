package com.yandex.dalveto.androidapp.utils.dateandtime

import java.util.Calendar

object CalendarUtils {

    /**
     * Moves the calendar to midnight of its day, in its own time zone.
     */
    @JvmStatic
    fun setTimeToStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
