/*
 * Refreshes an SMS confirmation code for a secure phone and turns the outcome into a parcelable
 * Result. refreshSms picks a path by the kind of ConfirmationSmsData: a Valid one asks the SMS
 * loader to resend using its key, and an Outdated one runs the secure phone status check again for
 * its phone. Each successful Result then goes to sendResult, which notifies the listener only on
 * confirmation or duplication. Any error from either path is wrapped with the interactor's error
 * code.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.domain

import android.os.Parcelable

import auth.AuthProvider

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.RefreshSmsLoader

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import io.reactivex.Single

import kotlinx.parcelize.Parcelize

class RefreshSmsInteractor(
    private val refreshSmsLoader: RefreshSmsLoader,
    private val securePhoneChecker: SecurePhoneStatusChecker,
    private val resultListener: SmsVerificationResultListener,
) {

    /**
     * Outcomes of a refresh: Success carries the fresh SmsData to continue confirming with, and
     * PhoneDuplication carries the providers returned by the phone check.
     */
    sealed class Result : Parcelable {

        @Parcelize
        object Confirmed : Result()

        @Parcelize
        object Invalid : Result()

        @Parcelize
        object SmsLimitExceeded : Result()

        @Parcelize
        object ConfirmationLimitExceeded : Result()

        @Parcelize
        object SmsConfirmationTimeout : Result()

        @Parcelize
        data class Success(val smsData: SmsData) : Result()

        @Parcelize
        data class PhoneDuplication(val providers: List<AuthProvider>) : Result()
    }

    fun refreshSms(smsData: ConfirmationSmsData): Single<Result> {
        // Deferring means the branch and the loader or checker call run only on subscription, and
        // again on each new subscription.
        return Single.defer {
            when (smsData) {
                is ConfirmationSmsData.Valid -> refreshSmsData(smsData)
                is ConfirmationSmsData.Outdated -> refreshSmsDataContext(smsData)
            }
        }
            .doOnSuccess {
                // doOnSuccess runs before the subscriber receives the result, so listener
                // callbacks fire first; the phone comes from the input data in both branches.
                sendResult(smsData.phone, it)
            }
            .onErrorResumeNext(wrapExceptionCode())
    }

    private fun refreshSmsData(smsData: ConfirmationSmsData.Valid): Single<Result> {
        // Each loader outcome maps one-to-one onto the Result case of the same name.
        return refreshSmsLoader.refreshSms(smsData.key).map {
            when (it) {
                is RefreshSmsLoader.Result.Success -> Result.Success(it.smsData)
                RefreshSmsLoader.Result.Invalid -> Result.Invalid
                RefreshSmsLoader.Result.SmsLimitExceeded -> Result.SmsLimitExceeded
                RefreshSmsLoader.Result.ConfirmationLimitExceeded -> Result.ConfirmationLimitExceeded
                RefreshSmsLoader.Result.SmsConfirmationTimeout -> Result.SmsConfirmationTimeout
            }
        }
    }

    private fun refreshSmsDataContext(smsData: ConfirmationSmsData.Outdated): Single<Result> {
        return checkSecurePhone(
            smsData.phone
        ).map {
            when (it) {
                // A phone that is already confirmed and the HasAnotherPhone status are both
                // reported as Confirmed, so either one triggers onPhoneConfirmed.
                SecurePhoneStatusChecker.Result.Confirmed, SecurePhoneStatusChecker.Result.HasAnotherPhone -> {
                    Result.Confirmed
                }
                SecurePhoneStatusChecker.Result.SmsLimitExceeded -> Result.SmsLimitExceeded
                is SecurePhoneStatusChecker.Result.RequiresConfirmationForSignUp -> {
                    // The sign-up and phone-change statuses both need a new code, so both become
                    // Success with the SmsData from the check.
                    Result.Success(it.smsData)
                }
                is SecurePhoneStatusChecker.Result.RequiresConfirmationForChanging -> {
                    Result.Success(it.smsData)
                }
                is SecurePhoneStatusChecker.Result.PhoneDuplication -> {
                    Result.PhoneDuplication(it.providers)
                }
                is SecurePhoneStatusChecker.Result.PhoneValidationError -> {
                    // Throwing inside map turns the Single into an error, which then also passes
                    // through the onErrorResumeNext in refreshSms.
                    throw wrapPhoneValidationError(it.error)
                }
                is SecurePhoneStatusChecker.Result.SamePhoneValidationError -> {
                    throw wrapPhoneValidationError(it.error)
                }
            }
        }
    }

    private fun checkSecurePhone(phone: SecurePhone): Single<SecurePhoneStatusChecker.Result> {
        // A Saved phone is checked without a number, while Changing and Input pass their
        // phoneNumber.
        return when (phone) {
            is SecurePhone.Changing -> securePhoneChecker.change(phone.phoneNumber)
            is SecurePhone.Saved -> securePhoneChecker.checkSaved()
            is SecurePhone.Input -> securePhoneChecker.check(phone.phoneNumber)
        }
    }

    /**
     * Only Confirmed and PhoneDuplication reach the listener; the other results are left for the
     * subscriber to handle.
     */
    private fun sendResult(phone: SecurePhone, result: Result) {
        when (result) {
            Result.Confirmed -> resultListener.onPhoneConfirmed()
            is Result.Success -> return
            Result.Invalid -> return
            Result.ConfirmationLimitExceeded -> return
            Result.SmsLimitExceeded -> return
            is Result.PhoneDuplication -> resultListener.onSecurePhoneDuplication(
                phone.phoneNumber,
                result.providers
            )
            Result.SmsConfirmationTimeout -> return
        }
    }

    private fun wrapExceptionCode() = SandboxErrorCode.KEYCLOAK_REFRESH_SMS_INTERACTOR.wrapSingle<Result>()

    /**
     * Keeps the original validation error as the cause under the phone-validation error code.
     */
    private fun wrapPhoneValidationError(error: Throwable) = ErrorEvent.wrap(
        exceptionCode = SandboxErrorCode.KEYCLOAK_PHONE_VALIDATION_ERROR,
        cause = error
    )
}
