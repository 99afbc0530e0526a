/*
 * Holds the phone-entry state and turns actions into side effects, results and one-off events,
 * leaving the actual sending to subclasses through sendPhone. Every action goes through reduce to
 * produce the next state. Subscriptions started in onConnect and onBind listen on the same actions
 * stream and push new actions or events back. A send runs like this: SendClicked is checked
 * against the latest state and becomes SendPhone or ValidationError. SendPhone sets loading and
 * calls sendPhone, and the outcome returns as SendPhoneResult or SendPhoneError, which clear
 * loading and may raise error events. State is saved and restored through a SavedStateHandler
 * under a single key.
 */
package com.yandex.dalveto.androidapp.phone

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import errors.ThrowableInfo
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The key is the handler's class name, so there is one PhoneState slot per handler, and
 * restoreState reads the same key.
 */
private fun saveState(savedStateHandler: SavedStateHandler, phoneState: PhoneState) =
    savedStateHandler.putParcelable(savedStateHandler.javaClass.name, phoneState)

private fun SavedStateHandler.restoreState(): PhoneState? =
    getParcelable(javaClass.name, PhoneState::class.java)

// Resets the validation state so the phone is checked again after a retry
private fun reduceRetryClicked(action: PhoneAction.UiEvent.RetryClicked, state: PhoneState): PhoneState =
    state.copy(isPhoneValid = false, sendPhoneResult = null)

/**
 * Clears isPhoneValid after any result. The fragment enables send from that flag, so the user has
 * to edit the number before sending again.
 */
private fun reduceSendPhoneResult(action: PhoneAction.SideEffect.SendPhoneResult, state: PhoneState): PhoneState =
    state.copy(isPhoneValid = false, isLoading = false, sendPhoneResult = action.result)

abstract class PhonePresenter(
    private val mobilePhoneTextHelper: MobilePhoneTextHelper,
    private val savedStateHandler: SavedStateHandler,
    private val stringsProvider: StringsProvider,
    private val resultListener: PhoneResultListener,
    private val smsTimeoutInteractor: SmsLimitExceededTimoutInteractor,
    mainScheduler: Scheduler
) : BasePresenter<PhoneAction, PhoneState, PhoneEvent>(mainScheduler) {

    // Runs at construction, so states already holds a value, restored or default, before any view
    // binds.
    init {
        val restoredState = savedStateHandler.restoreState()
        Timber.d("state have restored with $restoredState")
        setupInitialState(restoredState)
    }

    // Sending, error mapping and the timeout fetch are started here and disposed together through
    // the returned CompositeDisposable.
    override fun onConnect(): Disposable {
        AuthAnalytics.trackInputPhoneScreenOpened()
        return CompositeDisposable(
            super.onConnect(),
            subscribeSendPhoneSideEffect(),
            subscribeSendPhoneError(),
            fetchSmsLimitExceededTimeoutValue()
        )
    }

    // getCurrentState throws if states is empty. init always emits a state, so this holds after
    // construction.
    fun saveState() = saveState(savedStateHandler, getCurrentState())

    // These subscriptions handle the click-driven flows and are disposed with the returned
    // CompositeDisposable.
    override fun onBind(view: MviView<PhoneState, PhoneEvent>): Disposable = CompositeDisposable(
        super.onBind(view),
        subscribeSendPhoneClicked(),
        subscribeBackPressed(),
        subscribeCloseClicked()
    )

    override fun reduce(action: PhoneAction, state: PhoneState): PhoneState = when (action) {
        is PhoneAction.UiEvent.PhoneNumberChanged -> state.copy(
            phone = action.phone,
            isPhoneValid = mobilePhoneTextHelper.validatePhoneNumber(action.phone),
        )
        is PhoneAction.UiEvent.RetryClicked -> reduceRetryClicked(action, state)
        // These actions leave the state unchanged here, because their effects live in the
        // subscriptions.
        PhoneAction.UiEvent.SendClicked,
        PhoneAction.UiEvent.BackPressed,
        is PhoneAction.UiEvent.CloseClicked -> state
        is PhoneAction.SideEffect.SendPhone -> state.copy(isLoading = true)
        is PhoneAction.SideEffect.SendPhoneResult -> reduceSendPhoneResult(action, state)
        is PhoneAction.SideEffect.SendPhoneError -> state.copy(isLoading = false)
        is PhoneAction.SideEffect.UpdateSmsLimitExceededTimoutValueAction -> state.copy(smsLimitExceededTimeout = action.value)
        PhoneAction.SideEffect.ValidationError, PhoneAction.UiEvent.LogoutClicked -> state
    }

    // Fetches the SMS timeout on every connect and stores it in state, where the SMS-limit event
    // reads it.
    private fun fetchSmsLimitExceededTimeoutValue() = smsTimeoutInteractor
        .getSmsTimeout()
        .map { PhoneAction.SideEffect.UpdateSmsLimitExceededTimoutValueAction(it) }
        .subscribe(actions::onNext)

    abstract fun sendPhone(phone: String): Single<PhoneResult>

    private fun getCurrentState() = requireNotNull(states.value)

    private fun convertToSideEffect(phone: String, isValidPhone: Boolean) =
            if (isValidPhone) PhoneAction.SideEffect.SendPhone(phone) else PhoneAction.SideEffect.ValidationError

    // A connection error becomes the Connection event. Any other failure becomes Unknown.
    private fun mapPhoneErrorActionToEvent() = actions
            .ofType(PhoneAction.SideEffect.SendPhoneError::class.java)
            .map {
                when {
                    ThrowableInfo(it.error).isConnectionError -> PhoneEvent.OpenError.Connection
                    else -> PhoneEvent.OpenError.Unknown
                }
            }

    // The timeout comes from the latest state when the result arrives, not from the result itself.
    // If the fetch has not delivered yet, whatever value the state already holds is used.
    private fun mapSmsLimitExceededResultToEvent() = actions
        .ofType(PhoneAction.SideEffect.SendPhoneResult::class.java)
        .map { it.result }
        .filter { it is PhoneResult.SmsLimitExceeded }
        .cast(PhoneResult.SmsLimitExceeded::class.java)
        .withLatestFrom(states) { _, state ->
            PhoneEvent.OpenError.SmsLimitExceeded(state.smsLimitExceededTimeout)
        }

    // Failures are turned into SendPhoneError actions, so the stream in
    // subscribeSendPhoneSideEffect survives a failed request instead of terminating.
    private fun sendPhoneRequest(phone: String): Single<PhoneAction.SideEffect> =
            sendPhone(phone).map<PhoneAction.SideEffect> { result -> PhoneAction.SideEffect.SendPhoneResult(result) }.onErrorReturn { PhoneAction.SideEffect.SendPhoneError(it) }

    // Without a restored state, the phone starts as the prefix from the string resource and is
    // marked invalid.
    private fun setupInitialState(restoredState: PhoneState?) {
        if (restoredState != null) {
            states.onNext(restoredState)
        } else {
            states.onNext(
                    PhoneState(
                            phone = stringsProvider.getString(R.string.key_cloak_auth_input_phone_init_phone_prefix),
                            isPhoneValid = false
                    )
            )
        }
    }

    // withLatestFrom validates the phone held in state at click time. A valid phone becomes
    // SendPhone, otherwise ValidationError.
    private fun subscribeSendPhoneClicked(): Disposable = actions
        .ofType(PhoneAction.UiEvent.SendClicked::class.java)
        .doOnNext { AuthAnalytics.trackInputPhoneScreenSendCodeClicked() }
        .withLatestFrom(states) { _, state -> validatePhone(state) }
        .map { (phone, isValidPhone) -> convertToSideEffect(phone, isValidPhone) }
        .subscribe(actions::onNext)

    private fun subscribeBackPressed(): Disposable = actions
        .ofType(PhoneAction.UiEvent.BackPressed::class.java)
        .subscribe { resultListener.onBackPressed() }

    private fun subscribeCloseClicked(): Disposable = actions
        .ofType(PhoneAction.UiEvent.CloseClicked::class.java)
        .subscribe { resultListener.onCloseClicked(it.type) }

    private fun subscribeSendPhoneError(): Disposable = Observable.merge(
        mapPhoneErrorActionToEvent(),
        mapSmsLimitExceededResultToEvent()
    )
        .subscribe(events::onNext)

    // flatMapSingle lets requests overlap and delivers their results in completion order.
    // observeOn brings the results back onto mainScheduler before they re-enter actions.
    private fun subscribeSendPhoneSideEffect(): Disposable = actions
        .ofType(PhoneAction.SideEffect.SendPhone::class.java)
        .flatMapSingle { sendPhoneRequest(it.phone) }
        .observeOn(mainScheduler)
        .subscribe(actions::onNext)

    // Returns a pair of the phone and whether the helper accepts it, which is destructured in
    // subscribeSendPhoneClicked.
    private fun validatePhone(state: PhoneState) =
            state.phone to mobilePhoneTextHelper.validatePhoneNumber(state.phone)
}
