/*
 * Wraps RefreshSmsApi so callers get a Result instead of raw failures. A success becomes
 * Result.Success, and four known backend error codes become their own Result objects. Any other
 * error is passed to the KEYCLOAK_REFRESH_SMS_LOADER wrapper. Result is Parcelable, so it can
 * travel in a Bundle.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data

import android.os.Parcelable
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import errors.ErrorUtils
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError as ExceptionCode
import io.reactivex.Single
import kotlinx.parcelize.Parcelize

class RefreshSmsLoader(private val refreshSmsApi: RefreshSmsApi) {


    /**
     * When no service exception is found, the code is null and falls to else, so the error is
     * re-emitted unchanged.
     */
    private fun mapResultByError(error: Throwable): Single<Result> =
        when (ErrorUtils.findServiceException(error)?.exceptionCode) {
            ExceptionCode.VALIDATION_ERROR -> Single.just(Result.Invalid)
            ExceptionCode.SMS_LIMIT_EXCEEDED -> Single.just(Result.SmsLimitExceeded)
            ExceptionCode.SMS_CONFIRMATION_TIMEOUT -> Single.just(Result.SmsConfirmationTimeout)
            ExceptionCode.CONFIRMATION_LIMIT_EXCEEDED -> Single.just(Result.ConfirmationLimitExceeded)
            else -> Single.error(error)
        }

    private fun wrapExceptionCode() =
        SandboxErrorCode.KEYCLOAK_REFRESH_SMS_LOADER.wrapSingle<Result>()

    fun refreshSms(smsKey: String): Single<Result> {
        return refreshSmsApi.refreshSms(smsKey)
            .map { Result.Success(it) as Result }
            .onErrorResumeNext(this::mapResultByError)
            .onErrorResumeNext(wrapExceptionCode())
    }

    sealed class Result : Parcelable {
        @Parcelize
        data class Success(val smsData: SmsData) : Result()

        @Parcelize
        object Invalid : Result()

        @Parcelize
        object SmsLimitExceeded : Result()

        @Parcelize
        object SmsConfirmationTimeout : Result()

        @Parcelize
        object ConfirmationLimitExceeded : Result()
    }


}
