/*
 * Goal durations given as day counts, with a lookup from a count back to its constant.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.common

enum class EarningsGoalDurationViewModel(
    val value: Long
) {
    WEEK(7),
    MONTH(30);

    companion object {
        /**
         * 30 gives MONTH; any count other than 7 or 30 makes first throw NoSuchElementException.
         */
        @JvmStatic
        fun valueOf(duration: Long): EarningsGoalDurationViewModel =
            values().first { type -> type.value == duration }
    }
}
