/*
 * Runs an account-deletion confirmation screen. UI clicks and side-effect results arrive on the
 * shared actions stream, reduce turns each action and the current state into the next state, and
 * one-off outcomes go out on events or to the router. Confirming a deletion reads the comment and
 * reasons from the latest state, runs the interactor, and posts a success or error action back
 * into actions, where reduce and the matching subscriptions pick it up. Worker updates are also
 * fed back in as actions so the shown identifier and balances refresh. All subscriptions start
 * together in onConnect.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.profile.domain.interactors.DeleteAccountInput
import com.yandex.dalveto.androidapp.profile.domain.interactors.DeleteAccountInteractor
import com.yandex.dalveto.androidapp.resources.UserDataResolver
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.ofType

internal class DeleteAccountConfirmationPresenter constructor(
    private val workerManager: WorkerManager,
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val authServiceUserValuesProvider: UserDataResolver,
    private val router: Router,
    initialState: DeleteAccountConfirmationState,
    mainScheduler: Scheduler
) : BasePresenter<DeleteAccountConfirmationAction, DeleteAccountConfirmationState, DeleteAccountConfirmationEvent>(mainScheduler) {

    init {
        // Seeds states before any subscription starts, because withLatestFrom(states) drops clicks
        // until states has emitted at least once.
        states.onNext(initialState)
    }

    /**
     * Back is ignored while isShowProgress is true, which runs from ConfirmDeletionClicked until
     * either deletion result is reduced, so the flow cannot be exited mid-request.
     */
    private fun observeBackClicks() = actions
        .ofType<DeleteAccountConfirmationAction.UiEvent.NavigateBackClicked>()
        .withLatestFrom(states) { _, state -> state.isShowProgress }
        .filter { isShowProgress -> !isShowProgress }
        .subscribe { router.flowExit() }

    /**
     * onErrorReturn turns a failed deletion into an ordinary action, so an error does not end this
     * subscription and later clicks still work. flatMapSingle starts one request per click and
     * does not cancel an earlier one.
     */
    private fun observeConfirmDeletionClicks() = actions
        .ofType<DeleteAccountConfirmationAction.UiEvent.ConfirmDeletionClicked>()
        .withLatestFrom(states) { _, currState ->
            DeleteAccountInput(
                comment = currState.comment,
                reasons = currState.reasons
            )
        }
        .flatMapSingle { input ->
            deleteAccountInteractor.delete(input)
                .toSingleDefault<DeleteAccountConfirmationAction>(DeleteAccountConfirmationAction.SideEffect.DeleteAccountFinishedWithSuccess)
                .onErrorReturn { error ->
                    DeleteAccountConfirmationAction.SideEffect.DeleteAccountFinishedWithError(
                        error
                    )
                }
        }
        .subscribe { actions.onNext(it) }

    /**
     * The click only asks the view to show the confirmation, and reduce leaves the state unchanged
     * for it.
     */
    private fun observeDeleteAccountClicks() = actions
        .ofType<DeleteAccountConfirmationAction.UiEvent.DeleteAccountClicked>()
        .map { DeleteAccountConfirmationEvent.ShowConfirmatiton }
        .subscribe(events::onNext)

    /**
     * The error is handed to the view as an event, while reduce separately clears the progress
     * flag.
     */
    private fun observeFailedAccountDeletions() = actions
        .ofType<DeleteAccountConfirmationAction.SideEffect.DeleteAccountFinishedWithError>()
        .subscribe { events.onNext(DeleteAccountConfirmationEvent.ShowError(it.error)) }

    private fun observeOpenSupportClicks() = actions
        .ofType<DeleteAccountConfirmationAction.UiEvent.OpenSupportClicked>()
        .subscribe { router.navigateTo(DalvetoScreen.ActionViewScreen(url = it.url)) }

    /**
     * The success action can arrive on whatever thread the interactor completes on, so it is moved
     * to mainScheduler before the router is called.
     */
    private fun observeSuccessedAccountDeletions() = actions
        .ofType<DeleteAccountConfirmationAction.SideEffect.DeleteAccountFinishedWithSuccess>()
        .observeOn(mainScheduler)
        .subscribe { router.finishStep(Unit) }

    private fun observeWorkerUpdates() = workerManager
        .workerUpdates()
        .subscribe { actions.onNext(DeleteAccountConfirmationAction.SideEffect.WorkerChanged(it)) }

    /**
     * The base presenter's disposable goes into the same composite, so disposing the result also
     * releases whatever super.onConnect set up.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect())
        .apply {
            add(observeWorkerUpdates())
            add(observeSuccessedAccountDeletions())
            add(observeFailedAccountDeletions())
            add(observeDeleteAccountClicks())
            add(observeConfirmDeletionClicks())
            add(observeOpenSupportClicks())
            add(observeBackClicks())
        }

    /**
     * isShowProgress becomes true only on ConfirmDeletionClicked and is reset by both deletion
     * results. Clicks that only navigate or raise events return the state as is.
     */
    override fun reduce(
        action: DeleteAccountConfirmationAction,
        state: DeleteAccountConfirmationState
    ): DeleteAccountConfirmationState = when (action) {
        is DeleteAccountConfirmationAction.SideEffect.WorkerChanged -> with(action.worker) {
            // The identifier is recomputed from the resolver on every worker update, together with
            // both balances.
            state.copy(
                userReadableIdentifier = getIdentifierFallbackFullName(authServiceUserValuesProvider),
                balance = balance,
                blockedBalance = blockedBalance
            )
        }
        is DeleteAccountConfirmationAction.SideEffect.DeleteAccountFinishedWithSuccess -> state.copy(
            isShowProgress = false
        )
        is DeleteAccountConfirmationAction.SideEffect.DeleteAccountFinishedWithError -> with(action.error) {
            // Every error branch clears progress in the same way. Any message for the error
            // reaches the view through the ShowError event.
            when (this) {
                is ErrorEvent ->
                    if (code == ErrorCategory.VALIDATION_ERROR) {
                        state.copy(
                            isShowProgress = false
                        )
                    } else {
                        state.copy(
                            isShowProgress = false
                        )
                    }
                else -> state.copy(
                    isShowProgress = false
                )
            }
        }
        is DeleteAccountConfirmationAction.UiEvent.ConfirmDeletionClicked -> state.copy(
            isShowProgress = true
        )
        is DeleteAccountConfirmationAction.UiEvent.DeleteAccountClicked,
        is DeleteAccountConfirmationAction.UiEvent.NavigateBackClicked,
        is DeleteAccountConfirmationAction.UiEvent.OpenSupportClicked -> state
    }
}
