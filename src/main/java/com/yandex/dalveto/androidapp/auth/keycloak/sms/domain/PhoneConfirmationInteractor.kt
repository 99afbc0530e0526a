/*
 * Verifies an SMS code and, if it is accepted, checks the secure phone's status, folding both
 * outcomes into one Result. verifySms sends the key and code to smsVerificationLoader. A SUCCESS
 * answer leads to a status call chosen by the SecurePhone variant, and mapPhoneStatus turns that
 * status into a Result or an error. Only Confirmed and PhoneDuplication results reach
 * resultListener, after the result has been emitted, and failures from any step pass through
 * wrapErrorCode.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.domain

import android.os.Parcelable

import auth.AuthProvider

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationLoader

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlinx.parcelize.Parcelize

class PhoneConfirmationInteractor(
    private val smsVerificationLoader: SmsVerificationLoader,
    private val securePhoneStatusLoader: SecurePhoneStatusChecker,
    private val resultListener: SmsVerificationResultListener
) {

    /**
     * Parcelable, so each outcome can be written to a Parcel; every case except PhoneDuplication
     * is a singleton object.
     */
    sealed class Result : Parcelable {

        // success
        @Parcelize
        object Confirmed : Result()

        // errors
        @Parcelize
        object ConfirmationLimitExceeded : Result()
        @Parcelize
        object SmsValidationError : Result()
        @Parcelize
        object SmsConfirmationTimeout : Result()
        @Parcelize
        object SmsLimitExceeded : Result()
        @Parcelize
        object SamePhoneValidationError : Result()
        /**
         * Carries the providers list exactly as the status checker reported it.
         */
        @Parcelize
        data class PhoneDuplication(val providers: List<AuthProvider>) : Result()
    }

    private fun requestSecurePhoneStatus(phone: SecurePhone): Single<SecurePhoneStatusChecker.Result> {
        // Input and Changing send their phone number to the checker, while Saved sends none and
        // uses checkSaved.
        return when (phone) {
            is SecurePhone.Input -> securePhoneStatusLoader.check(phone.phoneNumber)
            is SecurePhone.Saved -> securePhoneStatusLoader.checkSaved()
            is SecurePhone.Changing -> securePhoneStatusLoader.change(phone.phoneNumber)
        }
    }

    /**
     * Each SMS failure code becomes its Result at once with no status call; only SUCCESS goes on
     * to query the phone status.
     */
    private fun requestSecurePhoneStatus(phone: SecurePhone, validationResult: SmsVerificationLoader.Result): Single<Result> {
        return when (validationResult) {
            SmsVerificationLoader.Result.SMS_VALIDATION_ERROR -> Single.just(Result.SmsValidationError)
            SmsVerificationLoader.Result.SMS_CONFIRMATION_TIMEOUT_ERROR -> Single.just(Result.SmsConfirmationTimeout)
            SmsVerificationLoader.Result.SMS_LIMIT_EXCEEDED_ERROR -> Single.just(Result.SmsLimitExceeded)
            SmsVerificationLoader.Result.CONFIRMATION_LIMIT_EXCEEDED -> Single.just(Result.ConfirmationLimitExceeded)
            SmsVerificationLoader.Result.SUCCESS -> requestSecurePhoneStatus(phone)
                .flatMap { mapPhoneStatus(it) }
        }
    }

    private fun mapPhoneStatus(phoneStatus: SecurePhoneStatusChecker.Result): Single<Result> {
        return when (phoneStatus) {
            SecurePhoneStatusChecker.Result.Confirmed -> Single.just(Result.Confirmed)
            // HasAnotherPhone counts as success, so the listener also gets onPhoneConfirmed for
            // it.
            SecurePhoneStatusChecker.Result.HasAnotherPhone -> Single.just(Result.Confirmed)
            is SecurePhoneStatusChecker.Result.PhoneDuplication -> Single.just(Result.PhoneDuplication(phoneStatus.providers))
            is SecurePhoneStatusChecker.Result.RequiresConfirmationForSignUp,
            is SecurePhoneStatusChecker.Result.RequiresConfirmationForChanging -> Single.error(createRequiresConfirmationError())
            // After an accepted SMS, a confirmation-required state or an SMS limit from the status
            // checker is raised as an error rather than returned as a Result. The SMS loader's own
            // limit, by contrast, becomes Result.SmsLimitExceeded.
            SecurePhoneStatusChecker.Result.SmsLimitExceeded -> Single.error(createSmsLimitExceededError())
            is SecurePhoneStatusChecker.Result.PhoneValidationError -> Single.error(wrapPhoneValidationError(phoneStatus.error))
            is SecurePhoneStatusChecker.Result.SamePhoneValidationError -> Single.just(Result.SamePhoneValidationError)
        }
    }

    private fun createRequiresConfirmationError(): ErrorEvent {
        return ErrorEvent(SandboxErrorCode.KEYCLOAK_UNEXPECTED_PHONE_CONFIRMATION_REQUIRED, ErrorCategory.KEYCLOAK_UNEXPECTED_PHONE_CONFIRMATION_REQUIRED, null)
    }

    private fun createSmsLimitExceededError(): ErrorEvent {
        return ErrorEvent(SandboxErrorCode.KEYCLOAK_UNEXPECTED_SMS_LIMIT_EXCEEDED, ErrorCategory.KEYCLOAK_UNEXPECTED_SMS_LIMIT_EXCEEDED, null)
    }

    /**
     * Every other Result, such as the SMS errors or SamePhoneValidationError, is dropped here
     * without notifying the listener.
     */
    private fun sendResult(phone: SecurePhone, result: Result) {
        when (result) {
            Result.Confirmed -> resultListener.onPhoneConfirmed()
            is Result.PhoneDuplication -> resultListener.onSecurePhoneDuplication(phone.phoneNumber, result.providers)
            else -> Unit
        }
    }

    /**
     * The listener runs only on success and after downstream has received the value. Because
     * onErrorResumeNext comes last, errors from the SMS call, the status call or mapPhoneStatus
     * all go through wrapErrorCode.
     */
    fun verifySms(phone: SecurePhone, key: String, smsCode: String): Single<Result> {
        return smsVerificationLoader.verifySms(key, smsCode)
            .flatMap { requestSecurePhoneStatus(phone, it) }
            .doAfterSuccess { sendResult(phone, it) }
            .onErrorResumeNext(wrapErrorCode())
    }

    /**
     * Generic over T so that the same wrapper fits the Single<Result> chain in verifySms.
     */
    private fun <T> wrapErrorCode(): Function<Throwable, SingleSource<T>> =
        SandboxErrorCode.KEYCLOAK_PHONE_CONFIRMATION.wrapSingle<T>()

    /**
     * The checker's throwable is passed to wrap together with the KEYCLOAK_PHONE_VALIDATION_ERROR
     * code.
     */
    private fun wrapPhoneValidationError(error: Throwable): ErrorEvent {
        return ErrorEvent.wrap(SandboxErrorCode.KEYCLOAK_PHONE_VALIDATION_ERROR, error)
    }

}
