/*
 * Drives the regular task suggestion screen as an MVI presenter. UI clicks and internal side
 * effects both flow through actions, reduce turns each one into a new State, and dedicated
 * subscriptions run the use cases and feed their results back as further actions. The shared
 * suggestion stream is the hub: each new suggestion switches to view-model updates for its pool,
 * and Start or Close clicks act on the latest suggestion. Failures are sorted into an error
 * message, an expired message carrying a continuation action, or an unrecoverable error that ends
 * in NoMoreSuggestions. A shared counter limits how many times recovery through another suggestion
 * is tried.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.PoolIdentityStream
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RequestNextTaskSuggestionUseCase
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import errors.isNetworkError
import reporting.ErrorReporter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * True when the extracted error code says assignments are exhausted, either everywhere or in this
 * pool. Such errors may carry a replacement suggestion.
 */
internal fun Throwable.isAssignmentsExhaustedError() =
    ErrorEvent.extractCode(this).let {
        it == ErrorCategory.ALL_ASSIGNMENTS_EXHAUSTED || it == ErrorCategory.POOL_ASSIGNMENTS_EXHAUSTED
    }

/**
 * True when the extracted code is NOT_FOUND or DOES_NOT_EXIST. The presenter treats this as a
 * vanished pool and recovers by requesting a new suggestion.
 */
internal fun Throwable.isPoolDoesNotExistError() =
    ErrorEvent.extractCode(this).let {
        it == ErrorCategory.NOT_FOUND || it == ErrorCategory.DOES_NOT_EXIST
    }

class RegularTaskSuggestionPresenter(
    private val poolIdentityStream: PoolIdentityStream,
    private val taskViewModelStream: RegularTaskViewModelStream,
    private val taskSuggestionStream: MutableRegularTaskSuggestionStream,
    private val acceptTaskSuggestion: AcceptTaskSuggestionUseCase,
    private val rejectTaskSuggestion: RejectTaskSuggestionUseCase,
    private val requestNextTaskSuggestion: RequestNextTaskSuggestionUseCase,
    private val acceptListener: OnAcceptListener,
    private val closeListener: OnGoToTaskListListener,
    mainScheduler: Scheduler,
) : BasePresenter<RegularTaskSuggestionPresenter.Action, RegularTaskSuggestionPresenter.State, RegularTaskSuggestionPresenter.Event>(mainScheduler) {

    companion object {
        /**
         * With a limit of 2, the first two checks pass and every later check fails, because the
         * counter is incremented before the comparison.
         */
        private const val MAX_ATTEMPTS_NUMBER = 2
    }

    sealed class State {
        /**
         * Compares only the concrete subclass and ignores the fields, so two Suggestion states
         * holding different data count as the same.
         */
        fun sameAs(other: State?): Boolean = other?.javaClass?.kotlin == this::class

        data class Suggestion(
            val isAcceptanceProgressVisible: Boolean,
            val taskSuggestion: RegularTaskSuggestion,
            val taskViewModel: RegularTaskViewModel,
        ) : State()

        /**
         * isLoadingNextSuggestion takes the value of isSuggestionShown at creation time: false for
         * the first load, and true once any view model has been shown.
         */
        data class Loading(val isLoadingNextSuggestion: Boolean) : State()

        /**
         * Terminal state: terminalState() watches for it to stop view-model updates.
         */
        object NoMoreSuggestions : State()
    }

    sealed interface Event {
        data class ShowErrorMessage(val error: Throwable) : Event
        /**
         * continuation holds the action meant to follow the message, either
         * RequestNextTaskSuggestion or NextTaskSuggestionReceived.
         */
        data class ShowTaskExpiredMessage(val continuation: Action) : Event
    }

    sealed interface Action

    sealed interface UiEvent : Action {
        object StartClicked : UiEvent
        object CloseClicked : UiEvent
    }

    /**
     * Internal actions produced by the subscriptions below. They are private, so only this
     * presenter can emit them.
     */
    private sealed interface SideEffect : Action {
        data class AssignmentStarted(val data: AssignmentData) : SideEffect
        data class AssignmentError(val error: Throwable) : SideEffect
        data class AssignmentExpired(val continuation: Action) : SideEffect

        data class TaskViewModelChanged(
            val suggestion: RegularTaskSuggestion,
            val viewModel: RegularTaskViewModel
        ) : SideEffect

        /**
         * Emitted first for each new suggestion, before its view model arrives, and it moves the
         * state to Loading.
         */
        object LoadingTaskViewModel : SideEffect

        object RequestNextTaskSuggestion : SideEffect

        data class NextTaskSuggestionReceived(val suggestion: RegularTaskSuggestion) : SideEffect

        data class UnrecoverableError(val error: Throwable) : SideEffect
    }

    /**
     * Used in [reduce] to check if suggestion reloading is executed because of missing suggestion
     * or after expired suggestion.
     */
    private val isSuggestionShown = AtomicBoolean()

    /**
     * Attempts counter for the loading of the next task suggestion after the failures.
     * Incremented each time the attempts left are checked.
     */
    private val attemptsCounter = AtomicInteger()

    /**
     * Seeds the initial state as Loading(false), because isSuggestionShown starts out false.
     */
    init {
        states.accept(State.Loading(isSuggestionShown.get()))
    }

    /**
     * The counter is incremented before the comparison, so every call uses up one attempt even
     * when it is only a check. With a limit of 2, successive calls return true, true, false,
     * false.
     */
    private fun areAttemptsToLoadNextSuggestionLeft() = attemptsCounter.incrementAndGet() <= MAX_ATTEMPTS_NUMBER

    /**
     * Network errors never use up an attempt and only show a message. Because && short-circuits,
     * an attempt is used up only when the error type matches. An exhausted-assignments error
     * continues with the suggestion extracted from the error. It falls back to UnrecoverableError
     * when no suggestion can be extracted or no attempts remain.
     */
    private fun handleSuggestionAcceptanceError(error: Throwable): SideEffect {
        return when {
            error.isNetworkError() -> SideEffect.AssignmentError(error)
            error.isPoolDoesNotExistError() && areAttemptsToLoadNextSuggestionLeft() ->
                SideEffect.AssignmentExpired(continuation = SideEffect.RequestNextTaskSuggestion)
            error.isAssignmentsExhaustedError() && areAttemptsToLoadNextSuggestionLeft() -> {
                val suggestion = RegularTaskSuggestion.fromErrorOrNull(ErrorEvent.cast(error))
                if (suggestion != null) {
                    SideEffect.AssignmentExpired(
                        continuation = SideEffect.NextTaskSuggestionReceived(suggestion)
                    )
                } else {
                    SideEffect.UnrecoverableError(error)
                }
            }
            else -> SideEffect.UnrecoverableError(error)
        }
    }

    /**
     * A missing pool triggers a new suggestion request while attempts remain. Any other case
     * reports the failure with a context tag and ends in UnrecoverableError.
     */
    private fun handleTaskViewModelError(error: Throwable) =
        if (error.isPoolDoesNotExistError() && areAttemptsToLoadNextSuggestionLeft()) {
            SideEffect.RequestNextTaskSuggestion
        } else {
            // This check increments the counter again. For a non-pool error on a fresh counter,
            // the first condition short-circuits, this call brings the counter to 1, and the tag
            // is no_suggests. If the pool check already raised the counter to 3, this call brings
            // it to 4 and the tag is attempts_exhausted.
            val context = if (areAttemptsToLoadNextSuggestionLeft()) "no_suggests" else "attempts_exhausted"
            ErrorReporter.report(
                "non_map_task_suggest_missing",
                mapOf("context" to context)
            )
            SideEffect.UnrecoverableError(error)
        }

    /**
     * Bundles the base subscriptions with every pipeline below, so disposing the returned handle
     * stops all of them.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect()).apply {
        this.add(subscribeToUnrecoverableErrors())
        this.add(subscribeToStartClicks())
        this.add(subscribeToAssignmentStarted())
        this.add(subscribeToAssignmentExpired())
        this.add(subscribeToAssignmentError())
        this.add(subscribeToCloseClicks())
        this.add(subscribeToRequestNextTaskSuggestion())
        this.add(subscribeToNextTaskSuggestionReceived())
        this.add(subscribeToTaskViewModelUpdates())
    }

    /**
     * Only reports the error here; reduce maps the same action to NoMoreSuggestions.
     */
    private fun subscribeToUnrecoverableErrors() =
        actions.ofType(SideEffect.UnrecoverableError::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                ErrorReporter.report(it.error)
            }

    private fun subscribeToAssignmentError() =
        actions.ofType(SideEffect.AssignmentError::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                events.accept(Event.ShowErrorMessage(it.error))
            }

    /**
     * reduce hides the acceptance progress for this same action.
     */
    private fun subscribeToAssignmentStarted() =
        actions.ofType(SideEffect.AssignmentStarted::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                acceptListener.onAccept(it.data)
            }

    private fun subscribeToAssignmentExpired() =
        actions.ofType(SideEffect.AssignmentExpired::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                events.accept(Event.ShowTaskExpiredMessage(continuation = it.continuation))
            }

    /**
     * Each click is paired with the latest suggestion; clicks that come before any suggestion are
     * ignored by withLatestFrom. Every Single is built so it does not error, because failures
     * become side effects through handleSuggestionAcceptanceError. concatMapSingle runs
     * acceptances one after another, and DROP discards clicks that arrive while it has no
     * outstanding request.
     */
    private fun subscribeToStartClicks() =
        actions.ofType(UiEvent.StartClicked::class.java)
            .withLatestFrom(taskSuggestionStream.suggestions()) { _, suggestion ->
                acceptTaskSuggestion.execute(suggestion)
                    .map<SideEffect> { assignmentData -> SideEffect.AssignmentStarted(assignmentData) }
                    .onErrorReturn { error -> handleSuggestionAcceptanceError(error) }
            }
            .toFlowable(BackpressureStrategy.DROP)
            .concatMapSingle { it }
            .observeOn(mainScheduler)
            .subscribe { actions.accept(it) }

    /**
     * Rejection runs inside runCatching, and any thrown exception is reported. Navigation to the
     * task list happens whether the rejection threw or not.
     */
    private fun subscribeToCloseClicks() =
        actions.ofType(UiEvent.CloseClicked::class.java)
            .withLatestFrom(taskSuggestionStream.suggestions()) { _, suggestion ->
                kotlin.runCatching {
                    rejectTaskSuggestion.execute(suggestion)
                }.apply { exceptionOrNull()?.let(ErrorReporter::report) }
            }
            .observeOn(mainScheduler)
            .subscribe { closeListener.onGoToTaskList() }

    /**
     * Requests a suggestion for the latest pool identity, and any failure becomes
     * UnrecoverableError. Requests made before any pool identity arrives are dropped by
     * withLatestFrom, and concatMapSingle keeps requests in sequence.
     */
    private fun subscribeToRequestNextTaskSuggestion() =
        actions.ofType(SideEffect.RequestNextTaskSuggestion::class.java)
            .withLatestFrom(poolIdentityStream.poolIdentities()) { _, poolId ->
                requestNextTaskSuggestion.execute(poolId).map<SideEffect> {
                    SideEffect.NextTaskSuggestionReceived(it)
                }.onErrorReturn {
                    SideEffect.UnrecoverableError(it)
                }
            }
            .concatMapSingle<SideEffect> { it }
            .observeOn(mainScheduler)
            .subscribe { actions.accept(it) }

    /**
     * Pushing into the shared suggestion stream restarts subscribeToTaskViewModelUpdates for the
     * new suggestion's pool.
     */
    private fun subscribeToNextTaskSuggestionReceived() =
        actions.ofType(SideEffect.NextTaskSuggestionReceived::class.java)
            .observeOn(mainScheduler)
            .subscribe { taskSuggestionStream.accept(it.suggestion) }

    /**
     * switchMap drops the previous pool's updates whenever a new suggestion arrives. Each inner
     * stream emits LoadingTaskViewModel first and then one TaskViewModelChanged per update; an
     * error ends it with a single recovery side effect. The whole pipeline completes once the
     * state becomes NoMoreSuggestions.
     */
    private fun subscribeToTaskViewModelUpdates() =
        taskSuggestionStream.suggestions()
            .takeUntil(terminalState())
            .switchMap {
                taskViewModelStream.viewModelUpdates(it.poolId)
                    .map<SideEffect> { viewModel ->
                        isSuggestionShown.set(true)
                        // The flag is set before the side effect is emitted, so every Loading
                        // state created afterwards reports true.
                        SideEffect.TaskViewModelChanged(it, viewModel)
                    }
                    .onErrorReturn {
                        handleTaskViewModelError(it)
                    }
                    .startWith(SideEffect.LoadingTaskViewModel)
            }
            .observeOn(mainScheduler)
            .subscribe { actions.accept(it) }

    /**
     * For example, Suggestion with progress false plus StartClicked gives progress true, and a
     * following AssignmentError resets it to false. In Loading or NoMoreSuggestions these actions
     * leave the state unchanged.
     */
    override fun reduce(action: Action, state: State): State = when (action) {
        is SideEffect.AssignmentError,
        is SideEffect.AssignmentExpired,
        is SideEffect.AssignmentStarted -> updateStateWithAcceptanceProgressVisibility(state, false)

        is SideEffect.LoadingTaskViewModel,
        is SideEffect.RequestNextTaskSuggestion -> State.Loading(isSuggestionShown.get())

        is SideEffect.TaskViewModelChanged ->
            updateStateWithTaskViewModel(state, action.suggestion, action.viewModel)

        is UiEvent.StartClicked ->
            updateStateWithAcceptanceProgressVisibility(state, true)

        is SideEffect.UnrecoverableError -> State.NoMoreSuggestions

        is SideEffect.NextTaskSuggestionReceived,
        is UiEvent.CloseClicked -> state
    }

    private fun updateStateWithAcceptanceProgressVisibility(state: State, isVisible: Boolean) = when (state) {
        is State.Suggestion -> state.copy(isAcceptanceProgressVisible = isVisible)
        is State.NoMoreSuggestions, is State.Loading -> state
    }

    /**
     * Keeps the current progress flag when a suggestion is already shown, so a view-model refresh
     * during acceptance does not hide the progress. From any other state, the suggestion starts
     * with progress hidden.
     */
    private fun updateStateWithTaskViewModel(
        state: State,
        taskSuggestion: RegularTaskSuggestion,
        taskViewModel: RegularTaskViewModel
    ) = when (state) {
        is State.Suggestion ->
            state.copy(
                taskSuggestion = taskSuggestion,
                taskViewModel = taskViewModel
            )
        else ->
            State.Suggestion(
                isAcceptanceProgressVisible = false,
                taskSuggestion = taskSuggestion,
                taskViewModel = taskViewModel
            )
    }

    /**
     * Emits only NoMoreSuggestions states, which is why takeUntil can use it to end the view-model
     * updates.
     */
    private fun terminalState() = states.filter { it is State.NoMoreSuggestions }
}
