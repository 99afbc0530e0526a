/*
 * Stores nullable Dates as epoch milliseconds, with -1 as the marker for no date.
 */
package com.yandex.dalveto.androidapp.core.persistence

import java.util.Date

object JavaDateConverter {

    const val NO_DATE = -1L

    @JvmStatic
    fun convertToTimestamp(date: Date?): Long {
        return date?.time ?: NO_DATE
    }

    @JvmStatic
    fun convertToDate(timestamp: Long?): Date? {
        // Both null and -1 read back as null, so a real Date at exactly -1 ms becomes null after a
        // round trip.
        return if (timestamp != null && timestamp != NO_DATE) Date(timestamp) else null
    }
}
