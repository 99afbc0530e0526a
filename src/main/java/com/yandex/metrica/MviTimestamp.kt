/*
 * Wraps a SystemClock.uptimeMillis reading, which pauses in deep sleep, so instants compare by
 * value and differences are plain subtraction.
 */
package com.yandex.metrica

import android.os.SystemClock

class MviTimestamp(
    internal val uptimeMillis: Long
) {

    fun timestampAfter(deltaMillis: Long): MviTimestamp = MviTimestamp(uptimeMillis + deltaMillis)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is MviTimestamp && uptimeMillis == other.uptimeMillis)
    }

    override fun hashCode(): Int = uptimeMillis.hashCode()

    /**
     * Negative when from is later; e.g. 1500 since 1000 gives 500.
     */
    fun millisSince(from: MviTimestamp): Long = uptimeMillis - from.uptimeMillis

    companion object {
        @JvmStatic
        fun now() = MviTimestamp(uptimeMillis = SystemClock.uptimeMillis())
    }
}
