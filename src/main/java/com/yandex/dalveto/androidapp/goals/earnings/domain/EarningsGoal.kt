/*
 * Models an earnings goal with its dates, target and earned amounts, and derives its status and
 * elapsed time from them. The shorter calculateTimeDuration overloads delegate to the
 * four-argument form. They fill an omitted start with createdDate, an omitted end with dueDate and
 * the correction with zero.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit

data class EarningsGoal(
    val id: String,
    val createdDate: Date,
    val dueDate: Date,
    val closingDate: Date,
    val targetAmount: BigDecimal,
    val earnedAmount: BigDecimal,
    val isClosed: Boolean
) {
    val isNotClosed: Boolean get() = !isClosed

    /**
     * Converts the millisecond span to timeUnit, which truncates. For example, a goal due 36 hours
     * after creation gives 1 in DAYS, or 2 with correction 1.
     */
    fun calculateTimeDuration(
        startDate: Date = createdDate,
        endDate: Date = dueDate,
        correction: Long = 0,
        timeUnit: TimeUnit
    ): Long {
        val duration = endDate.time - startDate.time
        // A negative span counts as zero before the correction is added
        return timeUnit.convert(duration.coerceAtLeast(0L), TimeUnit.MILLISECONDS) + correction
    }

    fun calculateTimeDuration(startDate: Date, endDate: Date, timeUnit: TimeUnit): Long =
        calculateTimeDuration(startDate, endDate, 0, timeUnit)

    /**
     * Uses compareTo, so BigDecimal scale is ignored: a target of 100.0 against 100.00 earned
     * counts as achieved.
     */
    val isAchieved: Boolean get() = targetAmount <= earnedAmount
    /**
     * A due date equal to nowDate already counts as expired.
     */
    fun isExpired(nowDate: Date): Boolean = dueDate <= nowDate

    fun calculateTimeDuration(startDate: Date, timeUnit: TimeUnit): Long =
        calculateTimeDuration(startDate, dueDate, 0, timeUnit)

    fun calculateTimeDuration(timeUnit: TimeUnit): Long =
        calculateTimeDuration(createdDate, dueDate, 0, timeUnit)

    companion object {
        const val TABLE_NAME = "earnings_goals"
    }
}
