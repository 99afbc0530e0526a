/*
 * Converts Instants to epoch milliseconds and back for storage.
 */
package com.yandex.dalveto.androidapp.core.persistence

import java.time.Instant

object JavaInstantConverter {

    @JvmStatic
    fun convertToTimestamp(instant: Instant): Long {
        // toEpochMilli drops any part below a millisecond and throws ArithmeticException for
        // instants beyond the Long range.
        return instant.toEpochMilli()
    }

    @JvmStatic
    fun convertToDate(timestamp: Long): Instant {
        return Instant.ofEpochMilli(timestamp)
    }

}
