/*
 * Drives the SMS code screen: actions from the view and from the presenter itself flow through one
 * actions stream, SmsVerificationReducer folds them into states, and one-shot results go out on
 * events. Click pipelines are subscribed in onBind; the countdown, refresh follow-up, error
 * mapping and limit timeout fetch are subscribed in onConnect, which then fires the first
 * countdown. Interactor calls return actions that are pushed back into actions, so both the
 * reducer and the error mappers see each result. State survives recreation through
 * SavedStateHandler: saveState writes it and init restores it.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import errors.ThrowableInfo
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import reporting.ErrorReporter
import auth.AuthSupportInteractor

/**
 * Reads the state stored under the presenter class name; returns null when nothing was saved,
 * which makes initState fall back to the initial state.
 */
private fun SavedStateHandler.restoreState(): SmsVerificationState? =
    getParcelable(
        SmsVerificationPresenter::class.java.name,
        SmsVerificationState::class.java
    )

/**
 * Writes under the same key that restoreState reads, so the two must stay in step.
 */
private fun SavedStateHandler.saveState(state: SmsVerificationState) =
    putParcelable(
        SmsVerificationPresenter::class.java.name,
        state
    )

class SmsVerificationPresenter(
    private val stateHandler: SavedStateHandler,
    private val phoneConfirmationInteractor: PhoneConfirmationInteractor,
    private val refreshSmsInteractor: RefreshSmsInteractor,
    private val authSupportInteractor: AuthSupportInteractor,
    private val resultListener: SmsVerificationResultListener,
    private val dateTimeProvider: DateTimeProvider,
    private val smsTimeoutInteractor: SmsLimitExceededTimoutInteractor,
    initialPhone: SecurePhone,
    initialSmsData: SmsData,
    mainScheduler: Scheduler,
) : BasePresenter<SmsVerificationAction, SmsVerificationState, SmsVerificationEvent>(
    mainScheduler = mainScheduler
) {

    init {
        // Runs in the constructor so states already holds a value before any
        // withLatestFrom(states) or currentState read in onBind or onConnect.
        initState(stateHandler.restoreState(), initialPhone, initialSmsData)
    }

    override fun reduce(action: SmsVerificationAction, state: SmsVerificationState) =
        SmsVerificationReducer.reduce(action, state)

    override fun onBind(view: MviView<SmsVerificationState, SmsVerificationEvent>): Disposable {
        // Wrapping super's disposable means disposing the returned one also tears down the base
        // binding along with these click handlers.
        return CompositeDisposable(super.onBind(view)).also {
            it += subscribeContactUsClicked()
            it += subscribeRefreshSmsClicked()
            it += subscribeBackPressed()
            it += subscribeSubmitClicked()
            it += subscribeCloseClicked()
        }
    }

    override fun onConnect(): Disposable {
        AuthAnalytics.trackSmsVerificationScreenOpened()
        return CompositeDisposable(super.onConnect()).also {
            it += subscribeCalculateCounterValue()
            it += subscribeRefreshSmsComplete()
            it += subscribeErrors()
            it += fetchSmsLimitExceededTimeoutValue()

            // Emitted only after subscribeCalculateCounterValue is in place, so on each connect
            // the countdown starts from the current state's SMS data.
            actions.onNext(SmsVerificationAction.Side.CalculateCounterValue)
        }
    }

    fun saveState() {
        stateHandler.saveState(currentState)
    }

    /**
     * Функция для расчета таймаута на кнопке запроса нового sms.
     *@return Observable, который считает количество секунд до запроса нового sms.
     * */
    private fun createCounterObservable(
        smsData: SmsData
    ): Observable<Int> = Observable.defer {
        // Milliseconds until a new SMS may be requested; computed inside defer, so the clock is
        // read at subscription rather than when the observable is built.
        val timeout = smsData.denyUntil.time - dateTimeProvider.now()
        val leftTimeout = TimeUnit.MILLISECONDS.toSeconds(timeout)
        // toSeconds truncates. For example, 4500 ms gives 4, so intervalRange emits 0..4, the
        // first at once and the rest one per second, and these are mapped to 4, 3, 2, 1, 0. A
        // remaining 800 ms gives 0, and a past deadline gives a negative value; both yield a
        // single 0.
        return@defer if (timeout > 0 && leftTimeout > 0) Observable.intervalRange(
            0,
            (1 + leftTimeout),
            0,
            1,
            TimeUnit.SECONDS
        ).map { leftTimeout - it }.map { it.toInt() }
        else Observable.just(0)
    }

    /** if an activity created first time use initialState or saved state otherwise */
    private fun initState(
        mayBeState: SmsVerificationState?,
        initialPhone: SecurePhone,
        initialSmsData: SmsData
    ) {
        if (mayBeState != null) {
            // A restored state wins over the constructor arguments, so a recreated screen keeps
            // the entered code and the click counts.
            states.onNext(mayBeState)
        } else {
            states.onNext(
                SmsVerificationState.initialState(initialPhone, initialSmsData)
            )
        }
    }

    private val currentState: SmsVerificationState
        get() = requireNotNull(states.value)

    // interactors calls

    private fun submitSms(state: SmsVerificationState): Observable<SmsVerificationAction> {
        // Uses the state captured when submit was clicked. UpdateLoading(true) is emitted first,
        // then exactly one action: the wrapped result, or UnknownError after the failure is
        // reported. An error therefore never reaches the outer flatMap, and later clicks keep
        // working.
        return phoneConfirmationInteractor.verifySms(
            phone = state.phone,
            key = state.smsData.key,
            smsCode = state.code
        )
            .doOnSuccess { trackSmsVerificationSuccess(state, it) }
            .map<SmsVerificationAction> {
                SmsVerificationAction.Side.SmsSubmitCompleted(it)
            }
            .doOnError { ErrorReporter.report(it) }
            .onErrorReturn { error -> SmsVerificationAction.Side.UnknownError(error) }
            .toObservable()
            .startWith(
                SmsVerificationAction.Side.UpdateLoading(true)
            )
            .observeOn(mainScheduler)
    }

    private fun refreshSms(state: SmsVerificationState): Observable<SmsVerificationAction> {
        // Same shape as submitSms: loading first, then the result or a reported UnknownError.
        // Unlike submitSms, the move to mainScheduler is done by the caller.
        return refreshSmsInteractor.refreshSms(state.smsData)
            .map<SmsVerificationAction> { SmsVerificationAction.Side.RefreshSmsCompleted(it) }
            .doOnError { ErrorReporter.report(it) }
            .onErrorReturn { SmsVerificationAction.Side.UnknownError(it) }
            .toObservable()
            .startWith(SmsVerificationAction.Side.UpdateLoading(true))
    }

    // subscribers

    private fun subscribeCloseClicked() = actions
        .ofType<SmsVerificationAction.UI.CloseClicked>()
        .withLatestFrom(states) { event, state ->
            trackSmsVerificationClosed(state, AuthAnalytics.SmsVerificationClosingContext.ABORT)
            // Tracking happens inside the combiner; the click itself is passed through so its
            // error type reaches the listener.
            event
        }
        .subscribe {
            resultListener.onCloseClicked(it.type)
        }

    // flatMap lets overlapping submits run side by side. Each resulting action is pushed back into
    // actions, where the reducer and the error mappers pick it up.
    private fun subscribeSubmitClicked(): Disposable =
        actions
            .ofType<SmsVerificationAction.UI.SubmitClicked>()
            .doOnNext {
                AuthAnalytics.trackSmsVerificationSubmitClicked()
            }
            .withLatestFrom(states) { _, state -> state }
            .flatMap { submitSms(it) }
            .subscribe { actions.onNext(it) }

    // Gathers the three error sources and delivers them to the view as events on mainScheduler.
    private fun subscribeErrors() = Observable.merge(
        mapUnknownErrorAction(),
        mapSmsLimitExceededError(),
        mapRefreshValidationError(),
    )
        .observeOn(mainScheduler)
        .subscribe { events.onNext(it) }

    // Only a successful refresh yields CalculateCounterValue, which restarts the countdown; other
    // results yield nothing here.
    private fun subscribeRefreshSmsComplete() = actions
        .ofType<SmsVerificationAction.Side.RefreshSmsCompleted>()
        .flatMapMaybe { updateCounterOnSuccessfulRefreshSms(it) }
        .subscribe { actions.onNext(it) }

    // switchMap drops the running countdown when a new CalculateCounterValue arrives, so only one
    // timer ticks at a time; each tick becomes UpdateCounterValue.
    private fun subscribeCalculateCounterValue() = actions
        .ofType<SmsVerificationAction.Side.CalculateCounterValue>()
        .withLatestFrom(states) { _, state -> state }
        .switchMap { createCounterObservable(it.smsData.smsData) }
        .map<SmsVerificationAction> { SmsVerificationAction.Side.UpdateCounterValue(it) }
        .subscribe {
            actions.onNext(it)
        }

    // As with submit, each click starts a refresh via flatMap, and its actions are fed back on
    // mainScheduler.
    private fun subscribeRefreshSmsClicked(): Disposable = actions
        .ofType<SmsVerificationAction.UI.RefreshSmsClicked>()
        .doOnNext { AuthAnalytics.trackSmsVerificationRefreshClicked() }
        .withLatestFrom(states) { _, state -> state }
        .flatMap {
            refreshSms(it)
        }
        .observeOn(mainScheduler)
        .subscribe {
            actions.onNext(it)
        }

    private fun subscribeContactUsClicked() = actions
        .ofType<SmsVerificationAction.UI.ContactUsClicked>()
        .flatMapMaybe {
            // A failed URL lookup completes empty, so the click produces no event and the stream
            // stays alive.
            authSupportInteractor
                .supportFormUrl(AuthSupportInteractor.Topic.SMS_TROUBLE)
                .toMaybe()
                .onErrorComplete()
        }
        .observeOn(mainScheduler)
        .subscribe {
            events.onNext(SmsVerificationEvent.ContactUs(it))
        }

    // The combiner records the ABORT closing with the current click counts; its Unit result only
    // triggers the listener.
    private fun subscribeBackPressed() = actions
        .ofType<SmsVerificationAction.UI.BackPressed>()
        .withLatestFrom(states) { _, state ->
            trackSmsVerificationClosed(state, AuthAnalytics.SmsVerificationClosingContext.ABORT)
        }
        .subscribe {
            resultListener.onBackPressed()
        }

    private fun fetchSmsLimitExceededTimeoutValue(): Disposable {
        // Each emitted timeout becomes an UpdateSmsLimitExceededTimoutValueAction for the reducer;
        // mapSmsLimitExceededError reads smsLimitExceededTimeout from state.
        return smsTimeoutInteractor.getSmsTimeout()
            .map<SmsVerificationAction> { smsTimeout ->
                SmsVerificationAction.Side.UpdateSmsLimitExceededTimoutValueAction(smsTimeout)
            }
            .subscribe {
                actions.onNext(it)
            }
    }

    // mapping

    private fun mapUnknownErrorAction() = actions
        .ofType<SmsVerificationAction.Side.UnknownError>()
        .map { action ->
            when (ThrowableInfo(action.error).isConnectionError) {
                true -> SmsVerificationEvent.OpenError.Connection
                false -> SmsVerificationEvent.OpenError.Unknown
            }
        }

    private fun mapRefreshValidationError() = actions
        .ofType<SmsVerificationAction.Side.RefreshSmsCompleted>()
        .filter {
            // Only the Invalid refresh result opens this error.
            it.result is RefreshSmsInteractor.Result.Invalid
        }
        .map { SmsVerificationEvent.OpenError.RefreshInvalid }

    // A limit hit from either submit or refresh opens the same error, carrying the timeout from
    // the latest state rather than from the result.
    private fun mapSmsLimitExceededError() = Observable.merge(
        smsLimitExceededResultsFromSubmitSms(),
        smsLimitExceededResultsFromRefreshSms(),
    )
        .withLatestFrom(states) { _, state ->
            SmsVerificationEvent.OpenError.SmsLimitExceeded(
                smsLimitExceededTimeout = state.smsLimitExceededTimeout,
            )
        }

    // map { it } only widens the element type to Side so that both sources fit in one merge.
    private fun smsLimitExceededResultsFromSubmitSms(): Observable<SmsVerificationAction.Side> = actions
        .ofType<SmsVerificationAction.Side.SmsSubmitCompleted>()
        .filter { it.result is PhoneConfirmationInteractor.Result.SmsLimitExceeded }
        .map { it }

    private fun smsLimitExceededResultsFromRefreshSms(): Observable<SmsVerificationAction.Side> = actions
        .ofType<SmsVerificationAction.Side.RefreshSmsCompleted>()
        .filter { it.result is RefreshSmsInteractor.Result.SmsLimitExceeded }
        .map { it }

    // utils
    private fun updateCounterOnSuccessfulRefreshSms(
        action: SmsVerificationAction.Side.RefreshSmsCompleted
    ) = Maybe.defer {
        // The when is used as a value, so it must cover every result; only Success restarts the
        // countdown.
        val hint = when (action.result) {
            is RefreshSmsInteractor.Result.Success ->
                Maybe.just<SmsVerificationAction>(SmsVerificationAction.Side.CalculateCounterValue)
            is RefreshSmsInteractor.Result.PhoneDuplication,
            RefreshSmsInteractor.Result.Invalid,
            RefreshSmsInteractor.Result.Confirmed,
            RefreshSmsInteractor.Result.SmsLimitExceeded,
            RefreshSmsInteractor.Result.SmsConfirmationTimeout,
            RefreshSmsInteractor.Result.ConfirmationLimitExceeded,
            -> Maybe.empty<SmsVerificationAction>()
        }
        return@defer hint
    }

    // Only Confirmed and PhoneDuplication log a closing, with the VALIDATE_SMS and
    // SECURE_PHONE_DIPLICATION contexts; all other results log nothing.
    private fun trackSmsVerificationSuccess(
        state: SmsVerificationState,
        result: PhoneConfirmationInteractor.Result
    ) = when (result) {
        is PhoneConfirmationInteractor.Result.Confirmed ->
            trackSmsVerificationClosed(state, AuthAnalytics.SmsVerificationClosingContext.VALIDATE_SMS)
        is PhoneConfirmationInteractor.Result.PhoneDuplication ->
            trackSmsVerificationClosed(state, AuthAnalytics.SmsVerificationClosingContext.SECURE_PHONE_DIPLICATION)
        is PhoneConfirmationInteractor.Result.ConfirmationLimitExceeded,
        is PhoneConfirmationInteractor.Result.SamePhoneValidationError,
        is PhoneConfirmationInteractor.Result.SmsConfirmationTimeout,
        is PhoneConfirmationInteractor.Result.SmsLimitExceeded,
        is PhoneConfirmationInteractor.Result.SmsValidationError,
        -> Unit
    }

    private fun trackSmsVerificationClosed(
        state: SmsVerificationState,
        context: AuthAnalytics.SmsVerificationClosingContext
    ) {
        // Reports the closing context together with the submit and refresh click counts kept in
        // state.
        AuthAnalytics.trackSmsVerificationClosed(
            context,
            state.submitClickingCount,
            state.refreshClickingCount
        )
    }
}
