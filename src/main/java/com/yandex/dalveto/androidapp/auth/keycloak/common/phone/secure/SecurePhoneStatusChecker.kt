/*
 * Turns each phone request from SecurePhoneStatusApi into a Single<Result>, so callers branch on a
 * value instead of on exceptions. A success becomes Confirmed. A known backend error code found in
 * the failure becomes a specific Result, and two of those codes also need a usable payload. Any
 * other failure, including an unusable payload, is passed on as an error to the wrapSingle handler
 * of KEYCLOAK_CHECK_SECURE_PHONE_STATUS.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure

import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError as ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException as TolokaApiException
import auth.AuthProvider
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import errors.ErrorUtils as TolokaApiExceptions
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Single

class SecurePhoneStatusChecker(
    private val request: SecurePhoneStatusApi,
    private val phoneDuplicationParser: SecurePhoneDuplicationPayloadParser,
    private val smsDataParser: SmsDataParser
) {

    fun check(phone: String): Single<Result> {
        return process(request.fetchFor(phone))
    }

    fun checkSaved(): Single<Result> {
        return process(request.fetchSaved())
    }

    fun change(phone: String): Single<Result> {
        return process(request.changePhone(phone))
    }

    /**
     * The order of the two resume steps matters: the first maps API errors to results, and the
     * second catches whatever the first re-raises or throws. Swapping them would wrap known codes
     * before they could become results.
     */
    private fun process(completable: Completable): Single<Result> {
        return completable
            .toSingle { confirmedResultOnSuccess() }
            .onErrorResumeNext {
                mapApiErrorResult(it)
            }
            .onErrorResumeNext(wrapExceptionCode())
    }

    private fun confirmedResultOnSuccess(): Result = Result.Confirmed

    private fun <T> wrapExceptionCode() =
        SandboxErrorCode.KEYCLOAK_CHECK_SECURE_PHONE_STATUS.wrapSingle<T>()

    private fun mapApiErrorResult(cause: Throwable): Single<Result> {
        val exception = TolokaApiExceptions.findServiceException(cause)

        // A null exception, meaning the cause is not a Dalveto API error, falls to else and is
        // re-raised for the outer wrapper.
        return when (exception?.exceptionCode) {
            ExceptionCode.NEED_PHONE_CONFIRMATION_FOR_SIGNUP -> needPhoneConfirmation(exception) {
                Result.RequiresConfirmationForSignUp(it).toSingle()
            }

            ExceptionCode.NEED_PHONE_CONFIRMATION_FOR_CHANGING -> needPhoneConfirmation(exception) {
                Result.RequiresConfirmationForChanging(it).toSingle()
            }

            ExceptionCode.HAS_ANOTHER_SECURE_PHONE -> Result.HasAnotherPhone.toSingle()

            ExceptionCode.SMS_LIMIT_EXCEEDED -> Result.SmsLimitExceeded.toSingle()

            // Both duplication codes share one handler, so a missing provider list reports the
            // FOR_SIGNUP error code even when a phone is being changed.
            ExceptionCode.SECURE_PHONE_DUPLICATION_FOR_SIGNUP,
            ExceptionCode.SECURE_PHONE_DUPLICATION_FOR_CHANGING -> phoneDuplication(exception)

            // The original cause is kept in the result so the caller can still show the server's
            // message.
            ExceptionCode.SAME_PHONE_FOR_CHANGING -> Result.SamePhoneValidationError(cause).toSingle()

            // The error is reported and still returned as a normal result rather than a failed
            // Single.
            ExceptionCode.VALIDATION_ERROR -> {
                ErrorReporter.report(ErrorEvent.wrap(SandboxErrorCode.KEYCLOAK_PHONE_VALIDATION_ERROR, cause))
                Result.PhoneValidationError(cause).toSingle()
            }

            else -> Single.error(cause)
        }
    }

    /**
     * Any exception from the SMS parser is swallowed by runCatching. A null payload and a broken
     * payload therefore both end in the same wrapped error, which names FOR_SIGNUP even on the
     * changing branch.
     */
    private fun needPhoneConfirmation(
        exception: TolokaApiException,
        onData: (SmsData) -> Single<Result>
    ):
        Single<Result> {
        val smsData = exception.responsePayloadJSONObject
            ?.let { payload ->
                runCatching { smsDataParser.parse(payload) }.getOrNull()
            }
        return if (smsData != null) {
            onData(smsData)
        } else {
            Single.error(
                SandboxErrorCode.KEYCLOAK_NEED_PHONE_CONFIRMATION_FOR_SIGNUP_MISSING_SMS_DATA.wrap(exception)
            )
        }
    }

    /**
     * A null payload becomes an empty list through orEmpty, so it fails the same way as an empty
     * provider list. Exceptions thrown by this parser are not caught here and reach the outer
     * handler in process.
     */
    private fun phoneDuplication(exception: TolokaApiException): Single<Result> {
        val providers = exception.responsePayloadJSONObject
            ?.let { payload ->
                phoneDuplicationParser.parse(payload)
            }
            .orEmpty()

        return if (providers.isNotEmpty()) {
            Result.PhoneDuplication(providers).toSingle()
        } else {
            Single.error(
                SandboxErrorCode.KEYCLOAK_SECURE_PHONE_DUPLICATION_FOR_SIGNUP_MISSING_IDENTITY_PROVIDER
                    .wrap(exception)
            )
        }
    }

    /**
     * Every outcome the screens act on, except unknown failures, which stay errors. The two
     * validation variants carry the original Throwable, and PhoneDuplication always holds at least
     * one provider.
     */
    sealed class Result {
        object Confirmed : Result()

        data class RequiresConfirmationForSignUp(val smsData: SmsData) : Result()

        data class PhoneValidationError(val error: Throwable) : Result()

        data class RequiresConfirmationForChanging(val smsData: SmsData) : Result()

        object HasAnotherPhone : Result()

        data class PhoneDuplication(val providers: List<AuthProvider>) : Result()

        data class SamePhoneValidationError(val error: Throwable) : Result()

        object SmsLimitExceeded : Result()
    }
}
