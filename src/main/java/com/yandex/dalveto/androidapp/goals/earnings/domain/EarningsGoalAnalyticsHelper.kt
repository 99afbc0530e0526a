/*
 * Sends goal lifecycle events through ErrorReporter.report, each under a fixed event name,
 * optionally with a parameter map. Monetary values pass through Amounts.format before sending,
 * while durations and day counts go out as raw Long values. Completion and cancellation share the
 * event name income_goal_ended and the same keys; only the status value tells them apart.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain

import formatting.Amounts
import reporting.ErrorReporter
import java.math.BigDecimal

object EarningsGoalAnalyticsHelper {

    fun trackViewScreenOpened() {
        ErrorReporter.report("run_view_income_goal")
    }

    fun trackCreateScreenOpened() {
        ErrorReporter.report("run_create_income_goal")
    }

    /**
     * The target amount is sent under the key projected_profit, formatted by Amounts.format,
     * alongside the unformatted duration.
     */
    fun trackGoalCreated(durationInDays: Long, targetAmount: BigDecimal) {
        ErrorReporter.report(
            "income_goal_created",
            mapOf(
                "duration_in_days" to durationInDays,
                "projected_profit" to Amounts.format(targetAmount)
            )
        )
    }

    fun trackGoalCompleted(
        durationInDays: Long,
        targetAmount: BigDecimal,
        isSuccess: Boolean,
        spentDays: Long,
        earnedAmount: BigDecimal
    ) {
        // Only success or failure here; cancellation is reported by trackGoalCancelled with its
        // own status.
        val status = if (isSuccess) "success" else "failure"

        ErrorReporter.report(
            "income_goal_ended",
            mapOf(
                "duration_in_days" to durationInDays,
                "projected_profit" to Amounts.format(targetAmount),
                "status" to status,
                "spent_days" to spentDays,
                "earned_profit" to Amounts.format(earnedAmount)
            )
        )
    }

    /**
     * Same event name and keys as trackGoalCompleted, with status fixed to cancelled. Anything
     * reading income_goal_ended must check status to distinguish the three outcomes.
     */
    fun trackGoalCancelled(
        durationInDays: Long,
        targetAmount: BigDecimal,
        spentDays: Long,
        earnedAmount: BigDecimal
    ) {
        ErrorReporter.report(
            "income_goal_ended",
            mapOf(
                "duration_in_days" to durationInDays,
                "projected_profit" to Amounts.format(targetAmount),
                "status" to "cancelled",
                "spent_days" to spentDays,
                "earned_profit" to Amounts.format(earnedAmount)
            )
        )
    }
}
