/*
 * Turns an SMS code check into a Result enum. A completed request gives SUCCESS, four backend
 * error codes map to matching values, and any other error goes to the KEYCLOAK_VERIFY_SMS wrapper.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import errors.ErrorUtils
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError as ExceptionCode
import io.reactivex.Completable
import io.reactivex.Single

class SmsVerificationLoader(private val smsVerificationRequest: SmsVerificationRequest) {

    /**
     * Backend codes map to differently named values; for example, VALIDATION_ERROR becomes
     * SMS_VALIDATION_ERROR.
     */
    private fun mapResultByError(error: Throwable): Single<Result> {
        return when (ErrorUtils.findServiceException(error)?.exceptionCode) {
            ExceptionCode.VALIDATION_ERROR -> Single.just(Result.SMS_VALIDATION_ERROR)
            ExceptionCode.SMS_CONFIRMATION_TIMEOUT -> Single.just(Result.SMS_CONFIRMATION_TIMEOUT_ERROR)
            ExceptionCode.SMS_LIMIT_EXCEEDED -> Single.just(Result.SMS_LIMIT_EXCEEDED_ERROR)
            ExceptionCode.CONFIRMATION_LIMIT_EXCEEDED -> Single.just(Result.CONFIRMATION_LIMIT_EXCEEDED)
            else -> Single.error(error)
        }
    }

    private fun <T> wrapExceptionCode() =
        SandboxErrorCode.KEYCLOAK_VERIFY_SMS.wrapSingle<T>()

    fun verifySms(smsKey: String, smsCode: String): Single<Result> {
        // defer starts the request only on subscription, and anew for each subscription. It also
        // turns an exception thrown while building the request into an error signal.
        return Completable.defer { smsVerificationRequest.execute(smsKey, smsCode) }
            .toSingleDefault(Result.SUCCESS)
            .onErrorResumeNext(this::mapResultByError)
            .onErrorResumeNext(wrapExceptionCode<Result>())
    }

    enum class Result {
        SUCCESS,

        SMS_VALIDATION_ERROR,

        SMS_CONFIRMATION_TIMEOUT_ERROR,

        SMS_LIMIT_EXCEEDED_ERROR,

        CONFIRMATION_LIMIT_EXCEEDED
    }

}
