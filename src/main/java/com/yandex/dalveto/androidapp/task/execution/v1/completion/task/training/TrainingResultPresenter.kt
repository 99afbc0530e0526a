/*
 * Turns a finished training result into screen state. On connect, the presenter subscribes to the
 * result stream and wraps each result in a private side-effect action. It pushes that action into
 * actions on the main scheduler. reduce then maps the action to a State that says whether the
 * skill met the acceptance threshold. On failure it carries the retry days; on success it carries
 * the formatted next-pool reward and pool type. The state is seeded with EMPTY until the first
 * result arrives, and stream errors are sent to ErrorReporter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training

import com.yandex.crowd.core.mvi.BasePresenter
import decimal.DecimalConverter
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.TrainingResultStream
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import reporting.ErrorReporter

class TrainingResultPresenter(
    private val moneyFormatter: MoneyFormatter,
    private val trainingResultStream: TrainingResultStream,
    mainScheduler: Scheduler
) : BasePresenter<TrainingResultPresenter.Action, TrainingResultPresenter.State, Void>(mainScheduler) {
    data class State(
        val skillValue: Int,
        val isSuccessful: Boolean,
        val nextPoolReward: String = "",
        val daysUntilRetry: Int? = null,
        val poolType: PoolType = PoolType.OTHER
    ) {
        companion object {
            /**
             * Seeded in init, so observers see this placeholder before the stream delivers any
             * result.
             */
            val EMPTY: State = State(skillValue = -1, isSuccessful = false)
        }
    }

    sealed interface Action

    /**
     * Being private, this is the only Action subtype and nothing outside the presenter can
     * construct it. As a result, the when in reduce needs a single branch.
     */
    private sealed interface SideEffect : Action {
        class OnReceiveTrainingResult(val trainingResult: FinishTrainingResult) :
            SideEffect
    }

    init {
        states.accept(State.EMPTY)
    }

    override fun onConnect(): Disposable {
        // Bundles the base class's connection disposable with the result subscription, so
        // disposing the returned object stops both.
        val disposables = CompositeDisposable(super.onConnect())
        disposables.plusAssign(subscribeToTrainingResultUpdates())
        return disposables
    }

    override fun reduce(action: Action, state: State): State {
        return when (action) {
            is SideEffect.OnReceiveTrainingResult -> updateStateWithSession(state, action.trainingResult)
        }
    }

    private fun updateStateWithSession(state: State, trainingResult: FinishTrainingResult): State {
        // A result fails only when a threshold exists and exceeds the skill; a null threshold or
        // an equal value counts as success. Example: threshold 80 with skill 75 fails and copies
        // daysUntilRetry, while threshold 80 with skill 80 succeeds. On failure, the reward and
        // pool type keep their previous values.
        return if (trainingResult.taskAcceptanceThreshold != null && trainingResult.taskAcceptanceThreshold > trainingResult.skillValue) {
            state.copy(
                skillValue = trainingResult.skillValue,
                isSuccessful = false,
                daysUntilRetry = trainingResult.daysUntilRetry
            )
        } else {
            // A missing next pool falls back to PoolType.OTHER, and daysUntilRetry keeps its
            // previous value on this branch.
            val nextPoolType = trainingResult.nextPool?.nextPoolType ?: PoolType.OTHER
            val reward = trainingResult.nextPool?.nextPoolReward
            state.copy(
                skillValue = trainingResult.skillValue,
                isSuccessful = true,
                nextPoolReward = (if (reward != null && !DecimalConverter.isZero(reward)) moneyFormatter.format(reward) else null).orEmpty(),
                poolType = nextPoolType
            )
        }
    }

    private fun subscribeToTrainingResultUpdates(): Disposable {
        // Each emitted result becomes an action delivered on the main scheduler. An error is
        // reported instead of rethrown, and under Rx rules it ends this subscription.
        return trainingResultStream.trainingResultUpdates()
            .map(SideEffect::OnReceiveTrainingResult)
            .observeOn(mainScheduler)
            .subscribe(
                actions::onNext,
                { ErrorReporter.report(it) }
            )
    }
}
