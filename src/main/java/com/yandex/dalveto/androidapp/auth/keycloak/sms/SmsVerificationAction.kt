/*
 * Enumerates everything the presenter's action stream carries. UI actions are raised by the
 * screen. Side actions are pushed back by the presenter itself: interactor results, wrapped
 * failures, countdown ticks, loading changes and the fetched limit timeout. The reducer folds each
 * action into state, and presenter subscribers pick out specific types with ofType.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms

import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor

sealed class SmsVerificationAction {

    sealed class UI : SmsVerificationAction() {
        data class SmsCodeChanged(val code: String) : UI()
        object SubmitClicked : UI()
        object BackPressed : UI()
        object RefreshSmsClicked : UI()
        object ContactUsClicked : UI()
        data class CloseClicked(val type: AuthErrorType) : UI()
        object RetryClicked : UI()
    }

    sealed class Side : SmsVerificationAction() {
        data class RefreshSmsCompleted(
            val result: RefreshSmsInteractor.Result
        ) : Side()

        data class SmsSubmitCompleted(
            val result: PhoneConfirmationInteractor.Result
        ) : Side()

        /**
         * Interactor failures are wrapped in this so the stream keeps running; it later becomes a
         * Connection or Unknown error event.
         */
        data class UnknownError(
            val error: Throwable
        ) : Side()

        object CalculateCounterValue : Side()
        /**
         * Seconds left before a new SMS may be requested, counting down to 0.
         */
        data class UpdateCounterValue(val conterValue: Int) : Side()
        data class UpdateLoading(val isLoading: Boolean) : Side()
        data class UpdateSmsLimitExceededTimoutValueAction(val value: Int) : Side()
    }
}
