/*
 * Runs a registration status check and turns its outcome into screen state and navigation events.
 * The CheckStatus and Retry actions each start the interactor's check, which emits Loading and
 * then either Success or an Error variant derived from the thrown exception. Every result is fed
 * back as actions: for SmsLimitExceeded a timeout update comes first, then UpdateCheckStatusState,
 * which reduce folds into State. Error results and the SMS limit result also raise OpenErrorScreen
 * with the current timeout. State is restored from SavedStateHandler at construction and written
 * back by saveState.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import bb.isOrCausedByNetworkException
import bb.normalizeError
import io.reactivex.functions.Function
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import reporting.ErrorReporter
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class KeycloakStatusPresenter(
    private val checkRegistrationStatusInteractor: CheckRegistrationStatusInteractor,
    private val savedStateHandler: SavedStateHandler,
    private val smsTimoutInteractor: SmsLimitExceededTimoutInteractor,
    private val resultListener: KeycloakStatusResultListener,
    mainScheduler: Scheduler,
) : BasePresenter<KeycloakStatusPresenter.Action, KeycloakStatusPresenter.State, KeycloakStatusPresenter.Event>(mainScheduler) {

    init {
        // A restored state takes priority over the default, so a recreated screen resumes its last
        // status and timeout instead of Loading; this also guarantees states has a value for
        // getCurrentState.
        states.onNext(savedStateHandler.restoreState() ?: State.empty())
    }

    sealed class Action {
        data class CloseClicked(
            val type: AuthErrorType,
        ) : Action()

        object CheckStatus : Action()

        data class UpdateCheckStatusState(
            val state: CheckStatusState,
        ) : Action()

        data class UpdateSmsTimeoutValue(
            val value: Int,
        ) : Action()

        object Retry : Action()
    }

    sealed class Event {
        data class OpenContactUs(
            val url: String,
        ) : Event()

        data class OpenErrorScreen(
            val status: CheckStatusState,
            val smsLimitExceededTimeout: Int,
        ) : Event()
    }

    @Parcelize
    data class State(
        val checkStatusState: CheckStatusState,
        val smsLimitExceededTimeout: Int,
    ) : Parcelable {

        companion object {
            fun empty() = State(
                checkStatusState = CheckStatusState.Loading,
                smsLimitExceededTimeout = 60,
            )
        }
    }

    sealed class CheckStatusState : Parcelable {

        @Parcelize
        object Loading : CheckStatusState()

        @Parcelize
        data class Success(
            val status: CheckRegistrationStatusInteractor.RegistrationStatus,
        ) : CheckStatusState()

        sealed class Error : CheckStatusState() {

            @Parcelize
            object NoConnection : Error()

            @Parcelize
            object UnknownError : Error()
        }
    }

    /**
     * Close clicks are handled from bind onward, while the status pipelines only exist between
     * connect and disconnect.
     */
    override fun onBind(view: MviView<State, Event>): Disposable {
        return CompositeDisposable(
            super.onBind(view),
            subscribeCloseClicked(),
        )
    }

    override fun onConnect(): Disposable {
        return CompositeDisposable(
            super.onConnect(),
            subscribeCheckStatus(),
            subscribeUpdateCheckStatusState(),
        ).also {
            // The action is emitted after the subscriptions above are created, so
            // subscribeCheckStatus is already listening; every connect starts a fresh check.
            actions.onNext(Action.CheckStatus)
        }
    }

    fun saveState() = savedStateHandler.saveState(getCurrentState())

    private fun subscribeCloseClicked(): Disposable =
        actions.ofType(Action.CloseClicked::class.java)
            .subscribe {
                resultListener.onCloseClicked(it.type)
            }

    private fun subscribeCheckStatus(): Disposable {
        // flatMap does not cancel earlier work, so a Retry during a running check starts a second
        // check, and the results of both are applied.
        return actions.filterCheckStatusAndRetryActions()
            .flatMap(checkStatus())
            .flatMap(mapStatusResult())
            .observeOn(mainScheduler)
            .subscribe { actions.onNext(it) }
    }

    private fun subscribeUpdateCheckStatusState(): Disposable {
        return actions.ofType(Action.UpdateCheckStatusState::class.java)
            .filter(::filterErrorState)
            .withLatestFrom(states) { action, state ->
                Event.OpenErrorScreen(
                    status = action.state,
                    smsLimitExceededTimeout = state.smsLimitExceededTimeout,
                )
            }
            .subscribe { events.onNext(it) }
    }

    /**
     * concat keeps the order: any timeout update is emitted before the status update, and Loading
     * produces only the status update.
     */
    private fun mapStatusResult(): Function<CheckStatusState, Observable<Action>> = Function { state ->
        Observable.concat(
            state.updateSmsLimitTimeout(),
            Observable.just(
                Action.UpdateCheckStatusState(state)
            )
        )
    }

    private fun checkStatus(): Function<Action, Observable<CheckStatusState>> {
        return Function {
            // The cast widens Success so onErrorReturn can yield an Error subtype; the error is
            // reported before it is converted, and startWith makes each check, retries included,
            // show Loading first.
            checkRegistrationStatusInteractor.checkStatus()
                .map { CheckStatusState.Success(it) }
                .cast(CheckStatusState::class.java)
                .trackError()
                .wrapCheckStatusError()
                .toObservable()
                .startWith(CheckStatusState.Loading)
        }
    }

    private fun Observable<Action>.filterCheckStatusAndRetryActions(): Observable<Action> {
        return filter {
            it is Action.CheckStatus || it is Action.Retry
        }
    }

    private fun Single<CheckStatusState>.wrapCheckStatusError(): Single<CheckStatusState> {
        return onErrorReturn {
            parseError(it)
        }
    }

    @VisibleForTesting
    internal fun filterErrorState(action: Action.UpdateCheckStatusState): Boolean {
        // For example, Error.NoConnection and Success(SmsLimitExceeded) pass and open the error
        // screen, while Loading and any other Success status are dropped.
        return action.state is CheckStatusState.Error || action.hasSmsLimitExceededResult()
    }

    private fun CheckStatusState.updateSmsLimitTimeout(): Observable<Action> {
        // Only the SmsLimitExceeded result fetches a timeout; every other state contributes no
        // action.
        return if ((this as? CheckStatusState.Success)?.status == RegistrationStatus.SmsLimitExceeded) {
            smsTimoutInteractor.getSmsTimeout()
                .map<Action> { timeout -> Action.UpdateSmsTimeoutValue(timeout) }
                .toObservable()
        } else {
            Observable.empty()
        }
    }

    private fun Action.UpdateCheckStatusState.hasSmsLimitExceededResult(): Boolean {
        val status = (state as? CheckStatusState.Success)?.status

        return status is RegistrationStatus.SmsLimitExceeded
    }

    /**
     * Only the two update actions change state; the trigger actions and close clicks are handled
     * by subscriptions and leave it unchanged.
     */
    override fun reduce(action: Action, state: State): State {
        return when (action) {
            Action.CheckStatus -> state
            Action.Retry -> state
            is Action.CloseClicked -> state
            is Action.UpdateCheckStatusState -> state.copy(checkStatusState = action.state)
            is Action.UpdateSmsTimeoutValue -> state.copy(smsLimitExceededTimeout = action.value)
        }
    }

    /**
     * requireNotNull throws if no state was ever published, which the init block prevents.
     */
    private fun getCurrentState(): State = requireNotNull(states.value)

    private fun parseError(error: Throwable): CheckStatusState.Error {
        return when {
            // Errors caused by a network exception, after normalization, become NoConnection;
            // anything else becomes UnknownError.
            error.normalizeError().isOrCausedByNetworkException() -> CheckStatusState.Error.NoConnection
            else -> CheckStatusState.Error.UnknownError
        }
    }

    private fun <T> Single<T>.trackError(): Single<T> {
        return doOnError {
            ErrorReporter.report(it)
        }
    }
}

/**
 * Both helpers use the presenter's fully qualified class name as the key. A null result, meaning
 * nothing was stored, falls back to State.empty() in init.
 */
private fun SavedStateHandler.restoreState() =
    getParcelable(KeycloakStatusPresenter::class.java.name, KeycloakStatusPresenter.State::class.java)

private fun SavedStateHandler.saveState(state: KeycloakStatusPresenter.State) {
    putParcelable(KeycloakStatusPresenter::class.java.name, state)
}
