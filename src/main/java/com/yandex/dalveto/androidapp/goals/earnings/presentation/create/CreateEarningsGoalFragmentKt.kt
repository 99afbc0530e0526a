/*
 * Maps the amount and duration enums to view ids in the create-goal layout and back. The fragment
 * uses this to find the label or radio button for a value, and to turn a checked radio id into a
 * duration.
 */
@file:JvmName("CreateEarningsGoalFragmentKt")

package com.yandex.dalveto.androidapp.goals.earnings.presentation.create

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalAmountViewModel
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel

/**
 * Each of the five amounts has its own label; the when is exhaustive, so a new constant won't
 * compile until it is mapped.
 */
val EarningsGoalAmountViewModel.viewId: Int
    get() = when (this) {
        EarningsGoalAmountViewModel.FIVE -> R.id.textViewSeekBarValue0
        EarningsGoalAmountViewModel.FIFTEEN -> R.id.textViewSeekBarValue1
        EarningsGoalAmountViewModel.TWENTY_FIVE -> R.id.textViewSeekBarValue2
        EarningsGoalAmountViewModel.FIFTY -> R.id.textViewSeekBarValue3
        EarningsGoalAmountViewModel.ONE_HUNDRED -> R.id.textViewSeekBarValue4
    }

val EarningsGoalDurationViewModel.viewId: Int
    get() = when (this) {
        EarningsGoalDurationViewModel.MONTH -> R.id.radioButtonDurationMonth
        EarningsGoalDurationViewModel.WEEK -> R.id.radioButtonDurationWeek
    }

/**
 * Reverses viewId for durations; any other id throws IllegalArgumentException.
 */
fun EarningsGoalDurationViewModel.Companion.valueOf(viewId: Int): EarningsGoalDurationViewModel {
    return when (viewId) {
        R.id.radioButtonDurationMonth -> EarningsGoalDurationViewModel.MONTH
        R.id.radioButtonDurationWeek -> EarningsGoalDurationViewModel.WEEK
        else -> throw IllegalArgumentException("Unsupported view id")
    }
}
