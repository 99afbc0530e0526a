/*
 * Immutable screen state that holds the chosen goal duration and amount. reduce makes a new copy
 * for each edit, and the save path reads both values to build its input.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.create

import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalAmountViewModel
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel

data class CreateEarningsGoalState(
    val duration: EarningsGoalDurationViewModel,
    val amount: EarningsGoalAmountViewModel
) {

    companion object {
        /**
         * Shown before any edit, and also what a save would send if pressed right away.
         */
        val INITIAL =
            CreateEarningsGoalState(EarningsGoalDurationViewModel.WEEK, EarningsGoalAmountViewModel.FIVE)
    }
}
