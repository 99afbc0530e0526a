/*
 * Validates a phone number locally, then runs a secure-phone status check or change request and
 * turns its outcome into a PhoneResult for the caller. On the way it notifies the
 * PhoneResultListener of outcomes that need a next step, such as SMS confirmation or a duplicated
 * phone. changePhone and sendPhone share one pipeline and differ only in which checker call
 * supplies the Single. Failures are wrapped with an input-phone error code and reported before
 * they reach subscribers.
 */
package com.yandex.dalveto.androidapp.phone.domain

import io.reactivex.functions.Consumer
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker
import com.yandex.dalveto.androidapp.phone.PhoneResult
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.Scheduler
import io.reactivex.Single

class PhoneInteractor(
    private val resultListener: PhoneResultListener,
    private val securePhoneStatusChecker: SecurePhoneStatusChecker,
    private val validator: PhoneValidator,
    private val ioScheduler: Scheduler,
) {

    fun changePhone(phone: String): Single<PhoneResult> =
        checkSecurePhoneStatus(phone, securePhoneStatusChecker.change(phone))

    fun sendPhone(phone: String): Single<PhoneResult> =
        checkSecurePhoneStatus(phone, securePhoneStatusChecker.check(phone))

    private fun checkSecurePhoneStatus(phone: String, action: Single<SecurePhoneStatusChecker.Result>): Single<PhoneResult> =
        if (validator.validate(phone)) {
            // The listener runs before the mapping, so it is notified before the caller gets
            // Success. An exception thrown by the listener becomes an error that the steps below
            // wrap and report. Subscription to action happens on ioScheduler.
            action.doOnSuccess {
                sendResult(phone, it)
            }.map {
                mapSecureStatusToResult(it)
            }.onErrorResumeNext(
                wrapExceptionCode<PhoneResult>()
            ).doOnError(
                trackError()
            ).subscribeOn(
                ioScheduler
            )
        } else {
            Single.just(PhoneResult.PhoneValidationError)
        }

    /**
     * Any checker outcome that confirms the phone or hands off to another step through the
     * listener counts as Success. Only the SMS limit and the two validation errors pass through as
     * distinct failures.
     */
    private fun mapSecureStatusToResult(secureStatus: SecurePhoneStatusChecker.Result) = when (secureStatus) {
        SecurePhoneStatusChecker.Result.Confirmed,
        SecurePhoneStatusChecker.Result.HasAnotherPhone,
        is SecurePhoneStatusChecker.Result.PhoneDuplication,
        is SecurePhoneStatusChecker.Result.RequiresConfirmationForSignUp,
        is SecurePhoneStatusChecker.Result.RequiresConfirmationForChanging,
        -> PhoneResult.Success

        SecurePhoneStatusChecker.Result.SmsLimitExceeded -> PhoneResult.SmsLimitExceeded

        is SecurePhoneStatusChecker.Result.PhoneValidationError -> PhoneResult.PhoneValidationError

        is SecurePhoneStatusChecker.Result.SamePhoneValidationError -> PhoneResult.SamePhoneValidationError
    }

    /**
     * Only outcomes that need follow-up reach the listener. Sign-up confirmations wrap the number
     * as SecurePhone.Input, and change confirmations wrap it as SecurePhone.Changing. Failure
     * outcomes do nothing here and reach the caller only through the mapped PhoneResult.
     */
    private fun sendResult(phone: String, result: SecurePhoneStatusChecker.Result) {
        when (result) {
            SecurePhoneStatusChecker.Result.Confirmed,
            SecurePhoneStatusChecker.Result.HasAnotherPhone,
            -> resultListener.onPhoneConfirmed()

            is SecurePhoneStatusChecker.Result.PhoneDuplication -> {
                resultListener.onSecurePhoneDuplication(
                    phone,
                    result.providers,
                )
            }

            is SecurePhoneStatusChecker.Result.RequiresConfirmationForSignUp ->
                resultListener.onRequiresConfirmation(
                    SecurePhone.Input(phone),
                    result.smsData,
                )

            is SecurePhoneStatusChecker.Result.RequiresConfirmationForChanging ->
                resultListener.onRequiresConfirmation(
                    SecurePhone.Changing(phone),
                    result.smsData,
                )

            is SecurePhoneStatusChecker.Result.SamePhoneValidationError,
            is SecurePhoneStatusChecker.Result.PhoneValidationError,
            SecurePhoneStatusChecker.Result.SmsLimitExceeded,
            -> Unit
        }
    }

    // Wraps errors with the KEYCLOAK_INPUT_PHONE error code.
    private fun <T> wrapExceptionCode() = SandboxErrorCode.KEYCLOAK_INPUT_PHONE.wrapSingle<T>()

    /**
     * Runs after onErrorResumeNext, so it sees the wrapped error. doOnError does not consume the
     * error, so subscribers still receive it.
     */
    private fun trackError() = Consumer<Throwable> {
        ErrorReporter.report(it)
    }
}
