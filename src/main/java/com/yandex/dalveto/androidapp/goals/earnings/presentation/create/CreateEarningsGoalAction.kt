/*
 * Actions for creating an earnings goal: user input for duration, amount and saving, plus the two
 * possible results of a save.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.create

import com.yandex.crowd.core.mvi.FailureAction
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalAmountViewModel
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel

sealed class CreateEarningsGoalAction {

    object OnSavePressed : CreateEarningsGoalAction()

    /**
     * Both change actions carry an enum constant, so only the predefined choices can be sent.
     */
    data class OnDurationChanged(
        val duration: EarningsGoalDurationViewModel
    ) : CreateEarningsGoalAction()

    data class OnAmountChanged(
        val amount: EarningsGoalAmountViewModel
    ) : CreateEarningsGoalAction()

    /**
     * Success carries no data and is a singleton object.
     */
    object SaveSuccessful : CreateEarningsGoalAction()

    /**
     * The error is carried through the FailureAction interface's throwable property.
     */
    class SaveFailure(override val throwable: Throwable) : CreateEarningsGoalAction(), FailureAction
}
