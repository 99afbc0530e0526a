/*
 * Drives the assignment info strip. When it becomes active, it pushes the title, timer and reward
 * state from AssignmentVariables into InfoPresenter, then keeps the timer text updated from the
 * scope provider's countdown. Whether a hint shows is decided by combining tooltip hint updates
 * with the visibility flags; those updates are restarted on each configuration notification, and
 * each update shows at most one of the timer or reward tooltips. Reward clicks open the reward
 * hint directly. Every subscription is bound to this interactor's lifecycle through AutoDispose.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentScopeProvider
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import io.reactivex.android.schedulers.AndroidSchedulers

class InfoInteractor(
    private val presenter: InfoPresenter,
    private val assignmentScopeProvider: AssignmentScopeProvider,
    private val assignmentVariables: AssignmentVariables,
    private val configurationStream: ConfigurationStream,
    private val tooltipsInteractor: TooltipsInteractor
) : Interactor<Any, InfoRouter>() {
    /**
     * This is true only when the hint updates allow the changed-reward hint, the reward is visible
     * and it has a change reason, so a hidden or unchanged reward never gets this tooltip.
     */
    private fun isShowRewardHint(update: HintUpdateData): Boolean = (
        update.shouldShow(
            HintsEvent.HINT_CHANGED_REWARD
        ) &&
            assignmentVariables.isShowReward &&
            assignmentVariables.isRewardChanged
        )

    private fun isShowTimerHint(update: HintUpdateData): Boolean =
        update.shouldShow(HintsEvent.HINT_RESERVED_TIMER) && assignmentVariables.isShowTimer

    /**
     * Rendering runs before startTimer, so the timer row gets its visibility and a 00:00:00
     * placeholder before the first countdown value replaces it.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        subscribeRewardClicks()
        subscribeConfigurationUpdates()
        renderAssignmentInfo()
        startTimer()
    }

    private fun renderAssignmentInfo() {
        with(presenter) {
            setTitle(assignmentVariables.title, assignmentVariables.isShowTitle)
            setTimer(0, assignmentVariables.isShowTimer)
            setReward(assignmentVariables.reward, assignmentVariables.rewardChangeReason, assignmentVariables.isShowReward)
        }
    }

    private fun startTimer() {
        assignmentScopeProvider.millisLeft()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                {
                    presenter.setTimer(it)
                },
                {
                    // On error, and again on completion, the timer falls back to zero, so a failed
                    // or finished countdown shows 00:00:00 instead of its last value.
                    presenter.setTimer(0)
                },
                {
                    presenter.setTimer(0)
                }
            )
    }

    private fun subscribeRewardClicks() {
        presenter.rewardClicks()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { showHintReward() }
    }

    private fun subscribeConfigurationUpdates() {
        configurationStream.notifications()
            .switchMap {
                tooltipsInteractor.hintUpdates(
                    HintsEvent.HINT_RESERVED_TIMER,
                    HintsEvent.HINT_CHANGED_REWARD
                ).distinctUntilChanged()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { data ->
                if (isShowTimerHint(data)) {
                    // The timer hint takes precedence. The reward hint is checked only when the
                    // timer hint is not allowed, and any other update hides the current hint.
                    presenter.showHintTimer()
                } else if (isShowRewardHint(data)) {
                    showHintReward()
                } else {
                    presenter.hideHint()
                }
            }
    }

    /**
     * Partial-assignment reasons get the reduced-reward text, and any other reason, including
     * null, gets the generic changed text. For example, PARTIAL_LAST_ASSIGNMENT gives
     * REWARD_REDUCED. The reward is clickable only when a reason exists.
     */
    private fun showHintReward() {
        val rewardChangeReason = assignmentVariables.assignment.rewardChangeReason
        val showHintType =
            if (rewardChangeReason == RewardChangeReason.PARTIAL_ASSIGNMENT ||
                rewardChangeReason == RewardChangeReason.PARTIAL_LAST_ASSIGNMENT
            ) {
                RewardChangeType.REWARD_REDUCED
            } else {
                RewardChangeType.REWARD_CHANGED
            }

        presenter.showHintReward(showHintType)
    }
}
