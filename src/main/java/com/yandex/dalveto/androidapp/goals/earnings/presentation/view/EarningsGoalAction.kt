/*
 * Sealed set of actions for the earnings goal screen: presses emitted by the view, goal changes or
 * removal, and a load failure carrying its error.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.view

import com.yandex.crowd.core.mvi.FailureAction
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal

sealed class EarningsGoalAction {
    object OnEarningsGoalRemoved : EarningsGoalAction()
    object OnCreateGoalPressed : EarningsGoalAction()
    object OnResetGoalPressed : EarningsGoalAction()
    object OnDoTasksPressed : EarningsGoalAction()
    data class OnEarningsGoalChanged(val goal: EarningsGoal) : EarningsGoalAction()
    /**
     * Implements FailureAction, so the error is exposed through its throwable property.
     */
    data class LoadEarningsGoalFailure(override val throwable: Throwable) :
        EarningsGoalAction(), FailureAction
}
