/*
 * Holds the view state of one earnings goal, made of status flags, id, progress, amounts and
 * dates, plus derived properties. isActive depends only on isClosed. competitionState combines
 * isClosed, isAchieved and whether anything has been earned, and isExpired enters neither
 * derivation. INITIAL supplies a default with an empty id, zero amounts and epoch dates.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.view

import com.yandex.dalveto.androidapp.design.view.CompetitionState
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import java.math.BigDecimal
import java.util.Date
import decimal.DecimalConverter

data class EarningsGoalState(
    val isAchieved: Boolean,
    val isExpired: Boolean,
    val isClosed: Boolean,

    val id: String,
    val progress: Int,
    val daysLeft: Long,
    val duration: EarningsGoalDurationViewModel,
    val targetAmount: BigDecimal,
    val earnedAmount: BigDecimal,
    val dueDate: Date,
    val closingDate: Date
) {

    val isActive: Boolean
        get() = !isClosed

    private val didStartEarning: Boolean
        get() = DecimalConverter.isNotZero(earnedAmount)

    /**
     * A closed goal is decided by isAchieved alone. An open goal is IN_PROGRESS only once
     * DecimalConverter.isNotZero(earnedAmount) holds, so an open goal with zero earnings reports
     * LOST.
     */
    val competitionState: CompetitionState
        get() {
            return when {
                isClosed && isAchieved -> CompetitionState.WON
                isClosed && !isAchieved -> CompetitionState.LOST
                didStartEarning -> CompetitionState.IN_PROGRESS
                else -> CompetitionState.LOST
            }
        }

    companion object {
        /**
         * This value is open, unachieved and has zero earnings, so isActive is true and
         * competitionState resolves to LOST.
         */
        val INITIAL = EarningsGoalState(
            isAchieved = false,
            isExpired = false,
            isClosed = false,
            id = "",
            progress = 0,
            daysLeft = 0,
            duration = EarningsGoalDurationViewModel.WEEK,
            targetAmount = DecimalConverter.ZERO,
            earnedAmount = DecimalConverter.ZERO,
            dueDate = Date(0),
            closingDate = Date(0)
        )
    }
}
