/*
 * Drives the bottom controls shown after a training task, holding a State with the next pool and a
 * loading flag. Training results from trainingResultStream become actions that set nextPool. A
 * StartClicked tap sets isLoading and runs AcceptTrainingSuggestUseCase, and the outcome goes back
 * into the same actions subject as a SideEffect. Separate subscriptions on actions turn those side
 * effects into listener calls or one-shot Events. onConnect creates all the subscriptions
 * together.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom

import errors.isNetworkError as isAssignmentError

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.TrainingResultStream
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult

import reporting.reportError

import io.reactivex.rxkotlin.plusAssign

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TrainingBottomControlPresenter(
    private val trainingResultStream: TrainingResultStream,
    private val acceptTaskSuggestion: AcceptTrainingSuggestUseCase,
    private val acceptListener: OnAcceptListener,
    private val closeListener: OnGoToTaskListListener,
    mainScheduler: Scheduler,
) : BasePresenter<TrainingBottomControlPresenter.Action, TrainingBottomControlPresenter.State, TrainingBottomControlPresenter.Event>(mainScheduler) {

    init {
        // Seeds states with an empty State (no next pool, not loading) at construction, before any
        // subscription from onConnect exists.
        states.onNext(State.EMPTY)
    }

    /**
     * Collects the base disposable and all six subscriptions in one CompositeDisposable, so
     * disposing the returned handle stops every one of them.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect()).apply {
        this += subscribeToSessionIncomeUpdates()
        this += subscribeToStartSuggestionEvents()
        this += subscribeToAssignmentStarted()
        this += subscribeToCloseEvents()
        this += subscribeToAssignmentExpired()
        this += subscribeToAssignmentError()
    }

    /**
     * CloseClicked leaves state unchanged because its navigation happens in
     * subscribeToCloseEvents. isLoading goes true on StartClicked and back to false on whichever
     * of the three outcomes the acceptance chain emits.
     */
    override fun reduce(action: Action, state: State) = when (action) {
        UiEvent.CloseClicked -> state
        is UiEvent.StartClicked -> state.copy(isLoading = true)
        is SideEffect.OnReceiveTrainingResult -> state.copy(nextPool = action.trainingResult.nextPool)
        is SideEffect.AssignmentStarted -> state.copy(isLoading = false)
        is SideEffect.AssignmentError -> state.copy(isLoading = false)
        is SideEffect.AssignmentExpired -> state.copy(isLoading = false)
    }

    /**
     * An error here is only reported, and it ends this subscription, so later training results no
     * longer update nextPool.
     */
    private fun subscribeToSessionIncomeUpdates(): Disposable = trainingResultStream
        .trainingResultUpdates()
        .map(SideEffect::OnReceiveTrainingResult)
        .observeOn(mainScheduler)
        .subscribe({ actions.onNext(it) }, { it.reportError() })

    /**
     * onErrorReturn turns a failed acceptance into a SideEffect, so one failed request does not
     * terminate the outer chain listening for later taps. With DROP, outcomes that observeOn has
     * not requested are discarded.
     */
    private fun subscribeToStartSuggestionEvents(): Disposable = actions
        .ofType(UiEvent.StartClicked::class.java)
        .flatMapSingle { uiAction ->
            acceptTaskSuggestion.execute(uiAction.poolId)
                .map<SideEffect> { data -> SideEffect.AssignmentStarted(data) }
                .onErrorReturn(::handleSuggestionAcceptanceError)
        }
        .toFlowable(BackpressureStrategy.DROP)
        .observeOn(mainScheduler)
        .subscribe(actions::onNext)

    /**
     * Passes the started assignment's data to acceptListener on mainScheduler.
     */
    private fun subscribeToAssignmentStarted(): Disposable = actions
        .ofType(SideEffect.AssignmentStarted::class.java)
        .observeOn(mainScheduler)
        .subscribe { acceptListener.onAccept(it.data) }

    private fun subscribeToCloseEvents(): Disposable = actions
        .ofType(UiEvent.CloseClicked::class.java)
        .observeOn(mainScheduler)
        .subscribe { closeListener.onGoToTaskList() }

    /**
     * Expiry is emitted as a one-shot Event rather than kept in State, so the message is not
     * replayed with state.
     */
    private fun subscribeToAssignmentExpired(): Disposable = actions
        .ofType(SideEffect.AssignmentExpired::class.java)
        .observeOn(mainScheduler)
        .subscribe { events.onNext(Event.ShowTaskExpiredMessage) }

    private fun subscribeToAssignmentError(): Disposable = actions
        .ofType(SideEffect.AssignmentError::class.java)
        .observeOn(mainScheduler)
        .subscribe { events.onNext(Event.ShowErrorMessage(it.error)) }

    // Any error that is not recognized as an assignment error is treated as an expired assignment
    private fun handleSuggestionAcceptanceError(error: Throwable): SideEffect = if (error.isAssignmentError()) {
        // Keeps the throwable so that ShowErrorMessage can carry it to the view.
        SideEffect.AssignmentError(error)
    } else {
        // Carries no throwable, so the view only learns that the task expired.
        SideEffect.AssignmentExpired
    }

    /**
     * nextPool stays null until the first training result arrives.
     */
    data class State(
        val nextPool: FinishTrainingResult.NextPool? = null,
        val isLoading: Boolean = false,
    ) {
        companion object {
            val EMPTY = State()
        }
    }

    sealed interface Action
    sealed interface UiEvent : Action {
        object CloseClicked : UiEvent
        data class StartClicked(val poolId: Long) : UiEvent
    }

    /**
     * Being private, side effects can be created only inside the presenter, while views send
     * UiEvent values.
     */
    private sealed interface SideEffect : Action {
        class OnReceiveTrainingResult(val trainingResult: FinishTrainingResult) : SideEffect
        data class AssignmentStarted(val data: AssignmentData) : SideEffect
        data class AssignmentError(val error: Throwable) : SideEffect
        object AssignmentExpired : SideEffect
    }

    sealed interface Event {
        object ShowTaskExpiredMessage : Event
        data class ShowErrorMessage(val error: Throwable) : Event
    }
}
