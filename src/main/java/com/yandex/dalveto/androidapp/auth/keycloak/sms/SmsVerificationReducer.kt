/*
 * A pure reducer that turns one SMS verification action and the current state into the next state,
 * with no side effects. reduce splits actions into UI and side groups. UI actions edit the typed
 * code, clear old results or bump click counters. Side actions store loading, counter and timeout
 * values and the results of refresh and submit. Each completion also decides whether smsData is
 * kept, replaced with fresh data or marked outdated. CloseClicked, BackPressed, ContactUsClicked
 * and CalculateCounterValue return the state unchanged.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms

import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.ConfirmationSmsData
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor

internal object SmsVerificationReducer {

    fun reduce(
        action: SmsVerificationAction,
        state: SmsVerificationState
    ): SmsVerificationState {
        return when (action) {
            is SmsVerificationAction.UI -> reduceUIActions(action, state)
            is SmsVerificationAction.Side -> reduceSideActions(action, state)
        }
    }

    /**
     * Typing a new code or retrying clears both result fields, so the error highlight derived in
     * SmsVerificationState goes away until the next completion arrives.
     */
    private fun reduceUIActions(
        action: SmsVerificationAction.UI,
        state: SmsVerificationState
    ): SmsVerificationState = when (action) {
        is SmsVerificationAction.UI.SmsCodeChanged ->
            state.copy(code = action.code, verifyResult = null, refreshCodeResult = null)
        is SmsVerificationAction.UI.RetryClicked ->
            state.copy(verifyResult = null, refreshCodeResult = null)
        // Submit and refresh clicks only raise a counter, for example from 2 to 3, so two clicks
        // in a row still give unequal states.
        SmsVerificationAction.UI.SubmitClicked ->
            state.copy(submitClickingCount = state.submitClickingCount + 1)
        SmsVerificationAction.UI.RefreshSmsClicked ->
            state.copy(refreshClickingCount = state.refreshClickingCount + 1)
        is SmsVerificationAction.UI.CloseClicked,
        SmsVerificationAction.UI.BackPressed,
        SmsVerificationAction.UI.ContactUsClicked -> state
    }

    private fun reduceSideActions(
        action: SmsVerificationAction.Side,
        state: SmsVerificationState
    ): SmsVerificationState = when (action) {
        is SmsVerificationAction.Side.UpdateLoading ->
            state.copy(isLoading = action.isLoading)
        is SmsVerificationAction.Side.RefreshSmsCompleted ->
            reduceRefreshSmsComplete(action, state)
        is SmsVerificationAction.Side.SmsSubmitCompleted ->
            reduceSubmitSmsCompleted(action, state)
        is SmsVerificationAction.Side.UpdateSmsLimitExceededTimoutValueAction ->
            state.copy(smsLimitExceededTimeout = action.value)
        is SmsVerificationAction.Side.UpdateCounterValue ->
            state.copy(counterDown = action.conterValue)
        // Leaves the state as is; the counter itself changes only through UpdateCounterValue.
        SmsVerificationAction.Side.CalculateCounterValue -> state
        is SmsVerificationAction.Side.UnknownError -> reduceUnknownError(action, state)
    }

    /**
     * An unknown error drops both results and stops loading, but keeps the typed code, smsData and
     * counters untouched.
     */
    private fun reduceUnknownError(
        action: SmsVerificationAction.Side.UnknownError,
        state: SmsVerificationState
    ): SmsVerificationState {
        return state.copy(
            verifyResult = null,
            refreshCodeResult = null,
            isLoading = false
        )
    }

    /**
     * A refresh result replaces refreshCodeResult and clears verifyResult. Submit does the
     * reverse, so after any completion at most one of the two result fields is set.
     */
    private fun reduceRefreshSmsComplete(
        action: SmsVerificationAction.Side.RefreshSmsCompleted,
        state: SmsVerificationState
    ): SmsVerificationState {
        return state.copy(
            smsData = reduceSmsDataOnRefreshSmsCompleted(action, state),
            verifyResult = null,
            refreshCodeResult = action.result,
            isLoading = false
        )
    }

    private fun reduceSmsDataOnRefreshSmsCompleted(
        action: SmsVerificationAction.Side.RefreshSmsCompleted,
        state: SmsVerificationState
    ): ConfirmationSmsData {
        // Only Success brings new SMS data, which is passed to valid(). Timeout and
        // confirmation-limit results mark the current data outdated, and every other result keeps
        // it unchanged.
        return when (action.result) {
            is RefreshSmsInteractor.Result.PhoneDuplication,
            RefreshSmsInteractor.Result.Invalid,
            RefreshSmsInteractor.Result.Confirmed,
            RefreshSmsInteractor.Result.SmsLimitExceeded -> state.smsData
            is RefreshSmsInteractor.Result.Success ->
                state.smsData.valid(action.result.smsData)
            RefreshSmsInteractor.Result.SmsConfirmationTimeout,
            RefreshSmsInteractor.Result.ConfirmationLimitExceeded ->
                state.smsData.outdated()
        }
    }

    private fun reduceSubmitSmsCompleted(
        action: SmsVerificationAction.Side.SmsSubmitCompleted,
        state: SmsVerificationState
    ): SmsVerificationState {
        return state.copy(
            smsData = reduceSmsDataOnSubmitSmsCompleted(action, state),
            verifyResult = action.result,
            refreshCodeResult = null,
            isLoading = false
        )
    }

    private fun reduceSmsDataOnSubmitSmsCompleted(
        action: SmsVerificationAction.Side.SmsSubmitCompleted,
        state: SmsVerificationState
    ): ConfirmationSmsData {
        // Submit results have no success branch carrying data, so smsData is never replaced here.
        // Only timeout and confirmation-limit results mark it outdated.
        return when (action.result) {
            is PhoneConfirmationInteractor.Result.PhoneDuplication,
            PhoneConfirmationInteractor.Result.Confirmed,
            PhoneConfirmationInteractor.Result.SmsLimitExceeded,
            PhoneConfirmationInteractor.Result.SmsValidationError ,
            PhoneConfirmationInteractor.Result.SamePhoneValidationError ->
                state.smsData
            PhoneConfirmationInteractor.Result.SmsConfirmationTimeout,
            PhoneConfirmationInteractor.Result.ConfirmationLimitExceeded ->
                state.smsData.outdated()
        }
    }
}
