/*
 * Turns the raw phone-status response into a Result. request.fetch supplies the body, and
 * mapResultBySuccess reads a secured phone from a successful body. On failure, mapResultByError
 * looks up the service error code and payload so that two known cases can be recovered as Results.
 * Errors that are not recovered, including those built by wrapBy, then pass to the handler from
 * wrapExceptionCode.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.data

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import errors.ErrorUtils as ErrorMapper
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError as ErrorCodeType
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import org.json.JSONObject
import io.reactivex.Single
import auth.AuthProvider

class CheckPhoneStatusLoader(
    private val request: PhoneStatusRequest,
    private val securePhoneDuplicationParser: SecurePhoneDuplicationPayloadParser
) {

    /**
     * Outcomes of the check; NoPhone is the only one without a phone number.
     */
    sealed class Result {
        object NoPhone : Result()
        data class PhoneConfirmed(val phoneNumber: String) : Result()
        data class NeedPhoneConfirmation(val phoneNumber: String) : Result()
        data class SecurePhoneDuplication(val providers: List<AuthProvider>, val phoneNumber: String) : Result()
    }

    /**
     * The first error handler sees failures from the request and from map, and the second sees
     * whatever error the first one emits.
     */
    fun fetch(): Single<Result> = request.fetch()
        .map { mapResultBySuccess(it) }
        .onErrorResumeNext { error -> mapResultByError(error) }
        .onErrorResumeNext(wrapExceptionCode())

    /**
     * A body that fails to parse, lacks securedPhone or has it empty yields NoPhone; for example,
     * {"securedPhone":"123"} yields PhoneConfirmed("123").
     */
    private fun mapResultBySuccess(responseStr: String) = runCatching {
        JSONObject(responseStr)
    }.getOrNull()
        ?.optString(SECURED_PHONE_JSON_KEY)
        ?.takeIf { it.isNotEmpty() }
        ?.let(Result::PhoneConfirmed)
        ?: Result.NoPhone

    /**
     * The original error is emitted unchanged when no service error details are found, or when the
     * inner overload returns null for the code.
     */
    private fun mapResultByError(error: Throwable) = extractErrorCodeAndPayload(error)
        ?.let { (exceptionCode, payload) -> mapResultByError(error, exceptionCode, payload) }
        ?: Single.error(error)

    private fun mapResultByError(
        error: Throwable,
        errorCode: ErrorCodeType,
        payload: JSONObject?
    ): Single<Result>? {

        // Only these two codes become Results; any other code returns null.
        return when (errorCode) {
            ErrorCodeType.SAVED_PHONE_REQUIRES_CONFIRMATION -> {
                convertToSavedPhoneRequiresConfirmation(error, payload)
            }
            ErrorCodeType.SECURE_PHONE_DUPLICATION_FOR_SIGNUP -> {
                convertToSecurePhoneDuplication(error, payload)
            }
            else -> null
        }
    }

    private fun convertToSavedPhoneRequiresConfirmation(error: Throwable, payload: JSONObject?): Single<Result> {
        val phone = payload?.optString(PHONE_NUMBER_JSON_KEY)
        // A missing payload, a missing key (optString gives an empty string) or an empty value all
        // end here with the original error wrapped.
        return if (phone.isNullOrEmpty()) {
            error.wrapBy(SandboxErrorCode.KEYCLOAK_SAVED_PHONE_REQUIRES_CONFIRMATION_MISSING_PHONE_NUMBER)
        } else {
            Single.just(Result.NeedPhoneConfirmation(phoneNumber = phone))
        }
    }

    private fun convertToSecurePhoneDuplication(error: Throwable, payload: JSONObject?): Single<Result> {
        val providers = payload?.let(securePhoneDuplicationParser::parse)
        val phone = payload?.optString(PHONE_NUMBER_JSON_KEY)

        // Providers are checked before the phone, so a payload missing both reports the missing
        // provider code.
        return if (providers.isNullOrEmpty()) {
            error.wrapBy(SandboxErrorCode.KEYCLOAK_SECURE_PHONE_DUPLICATION_FOR_SIGNUP_MISSING_IDENTITY_PROVIDER)
        } else if (phone.isNullOrEmpty()) {
            error.wrapBy(SandboxErrorCode.KEYCLOAK_SECURE_PHONE_DUPLICATION_FOR_SIGNUP_MISSING_PHONE_NUMBER)
        } else {
            Single.just(Result.SecurePhoneDuplication(providers = providers, phoneNumber = phone))
        }
    }

    private fun extractErrorCodeAndPayload(error: Throwable) = error
        .let(ErrorMapper::findServiceException)
        ?.let { errorDetails -> errorDetails.exceptionCode to errorDetails.responsePayloadJSONObject }

    /**
     * Emits an error built from the given code and this throwable, typed as Single<Result>.
     */
    private fun Throwable.wrapBy(code: ExceptionCode) = Single.error<Result>(code.wrap(this))

    private fun wrapExceptionCode() = SandboxErrorCode.KEYCLOAK_CHECK_PHONE_STATUS.wrapSingle<Result>()

    companion object {
        const val PHONE_NUMBER_JSON_KEY = "phoneNumber"
        const val SECURED_PHONE_JSON_KEY = "securedPhone"
    }
}
