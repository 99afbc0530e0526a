package com.yandex.dalveto.androidapp.network

import okhttp3.Request
import captcha.CaptchaType
import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.errors.RequestErrorHandler
import com.yandex.crowd.core.errors.UnknownError
import com.yandex.crowd.core.errors.errors.AccessDeniedError
import com.yandex.crowd.core.errors.errors.CaptchaLimitExceededError
import com.yandex.crowd.core.errors.errors.CrossSiteRequestForgeryError
import com.yandex.crowd.core.errors.errors.DataPolicyAgreementRequiredError
import com.yandex.crowd.core.errors.errors.InternalServerError
import com.yandex.crowd.core.errors.errors.NeedGeeTestCaptchaConfirmationError
import com.yandex.crowd.core.errors.errors.NeedPhoneConfirmationError
import com.yandex.crowd.core.errors.errors.NeedYandexCaptchaConfirmationError
import com.yandex.crowd.core.errors.errors.NoConnectionError
import com.yandex.crowd.core.errors.errors.NoSecurityConnectionError
import com.yandex.crowd.core.errors.errors.NoServerConnectionError
import com.yandex.crowd.core.errors.errors.SecurePhoneDuplicationError
import com.yandex.crowd.core.errors.errors.SecurePhoneMissingError
import com.yandex.crowd.core.errors.errors.ServerUnavailableError
import com.yandex.crowd.core.errors.errors.SmsConfirmationLimitExceededError
import com.yandex.crowd.core.errors.errors.SmsConfirmationTimeoutError
import com.yandex.crowd.core.errors.errors.SmsLimitExceededError
import com.yandex.crowd.core.errors.errors.UnsupportedCaptchaConfirmationError
import com.yandex.crowd.core.errors.errors.ValidationError
import com.yandex.dalveto.androidapp.errors.codes.AdapterCodes
import com.yandex.dalveto.androidapp.errors.codes.NetworkCodes
import com.yandex.dalveto.androidapp.network.errors.handlers.UnauthorizedErrorHandler
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError as ErrorKind
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectionException
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.yandex.dalveto.androidapp.utils.IdGenerator
import json.readOptionalString as readString
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError as ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException as NetworkException
import org.json.JSONObject
import reporting.ErrorReporter
import io.reactivex.Single
import io.reactivex.Flowable

class DalvetoApiRequestsProcessor(
    private val networkRequestsProcessor: NetworkRequestsProcessor,
    private val unauthorizedErrorHandler: UnauthorizedErrorHandler,
    private val idGenerator: IdGenerator,
    private val errorHandler: RequestErrorHandler
) {

    /**
     * Walks the cause chain outward and stops at the first HttpException or RequestFailure.
     * Returns null if neither appears, which the captcha branches turn into an empty processUrl.
     */
    private fun findRequestUrl(error: Throwable): String? {
        var current: Throwable? = error
        while (current != null) {
            when (current) {
                is DalvetoHttpException -> return current.requestUrl
                is DalvetoConnectionException -> return current.requestUrl
            }
            current = current.cause
        }

        return null
    }

    /**
     * The wrapped error is used only to decide whether to report and is then discarded. Only
     * ServerUnavailableError is reported.
     */
    private fun reportIfServerUnavailable(e: Throwable, request: Request) {
        val baseError = wrapByBaseError(e, request)

        if (baseError is ServerUnavailableError) {
            ErrorReporter.report(baseError)
        }
    }

    private fun NetworkException.toRequestError(request: Request): BaseError {
        return when (exceptionCode) {
            ExceptionCode.NO_CONNECTION -> {
                NoConnectionError(NetworkCodes.NO_CONNECTION, cause = this)
            }
            ExceptionCode.NO_SECURITY_CONNECTION -> {
                NoSecurityConnectionError(NetworkCodes.NO_SECURITY_CONNECTION, cause = this)
            }
            ExceptionCode.NO_SERVER_CONNECTION -> {
                NoServerConnectionError(NetworkCodes.NO_SERVER_CONNECTION, cause = this)
            }
            // A timeout becomes the same error type as a lost server connection, but keeps its own
            // CONNECTION_TIMEOUT code so the two can still be told apart.
            ExceptionCode.CONNECTION_TIMEOUT -> {
                NoServerConnectionError(NetworkCodes.CONNECTION_TIMEOUT, cause = this)
            }
            ExceptionCode.SERVER_UNAVAILABLE -> {
                // Requests whose media type is octet-stream get 0 attempts and all others get 3.
                // This value travels inside ServerUnavailableError to whatever handles it.
                val maxAttempts = if (request.body
                        ?.contentType() == APIRequest.MediaTypes.APPLICATION_OCTET_STREAM
                ) {
                    0
                } else {
                    3
                }
                ServerUnavailableError(
                    maxAttempts,
                    NetworkCodes.SERVER_UNAVAILABLE,
                    cause = this
                )
            }
            // AUTHENTICATION_ERROR, ACCESS_DENIED and OAUTH_AUTHENTICATION_ERROR all yield the
            // same error and code, so callers cannot tell them apart.
            ExceptionCode.AUTHENTICATION_ERROR -> {
                AccessDeniedError(NetworkCodes.ACCESS_DENIED, cause = this)
            }
            ExceptionCode.ACCESS_DENIED -> {
                AccessDeniedError(NetworkCodes.ACCESS_DENIED, cause = this)
            }
            ExceptionCode.VALIDATION_ERROR -> {
                ValidationError(responsePayloadJSONObject, NetworkCodes.VALIDATION_ERROR, cause = this)
            }
            ExceptionCode.INTERNAL_ERROR -> {
                InternalServerError(NetworkCodes.INTERNAL_ERROR, cause = this)
            }
            ExceptionCode.CSRF_EXCEPTION -> {
                CrossSiteRequestForgeryError(NetworkCodes.CSRF_ERROR, cause = this)
            }
            ExceptionCode.SECURE_PHONE_MISSING -> {
                SecurePhoneMissingError(NetworkCodes.SECURE_PHONE_MISSING, cause = this)
            }
            ExceptionCode.SECURE_PHONE_DUPLICATION -> {
                SecurePhoneDuplicationError(NetworkCodes.SECURE_PHONE_DUPLICATION, cause = this)
            }
            ExceptionCode.OAUTH_AUTHENTICATION_ERROR -> {
                AccessDeniedError(NetworkCodes.ACCESS_DENIED, cause = this)
            }
            ExceptionCode.NEED_PHONE_CONFIRMATION -> {
                // A missing body becomes an empty JSONObject, so optString yields "" for each
                // field instead of throwing.
                val data = responsePayloadJSONObject ?: JSONObject()
                NeedPhoneConfirmationError(
                    smsKey = data.optString("key"),
                    phoneNumber = data.optString("phoneNumber"),
                    denyUntil = UtcDateFormat.parse(data.optString("denyUntil")),
                    code = NetworkCodes.NEED_PHONE_CONFIRMATION,
                    cause = this
                )
            }
            ExceptionCode.SMS_CONFIRMATION_TIMEOUT -> {
                SmsConfirmationTimeoutError(NetworkCodes.SMS_CONFIRMATION_TIMEOUT, cause = this)
            }
            ExceptionCode.CONFIRMATION_LIMIT_EXCEEDED -> {
                SmsConfirmationLimitExceededError(
                    NetworkCodes.CONFIRMATION_LIMIT_EXCEEDED,
                    cause = this
                )
            }
            ExceptionCode.SMS_LIMIT_EXCEEDED -> {
                SmsLimitExceededError(NetworkCodes.SMS_LIMIT_EXCEEDED, cause = this)
            }
            ExceptionCode.NEED_CAPTCHA_CONFIRMATION -> {
                val data = responsePayloadJSONObject ?: JSONObject()
                // If captchaType is absent, YANDEX is assumed. If it is present but unknown, the
                // return exits toBaseError entirely and yields
                // UnsupportedCaptchaConfirmationError.
                val captchaType = data.readString("captchaType")?.let {
                    CaptchaType.fromBackendValueOrNull(it)
                        ?: return UnsupportedCaptchaConfirmationError(
                            code = AdapterCodes.UNSUPPORTED_CAPTCHA_TYPE,
                            message = "captcha type '$it' is not supported",
                            errorEvent = ErrorEvent(
                                AssignmentErrorType.UNSUPPORTED_CAPTCHA_TYPE,
                                ErrorCategory.UNSUPPORTED_CAPTCHA_TYPE,
                                this,
                                errorBody = "captcha type '$it' is not supported"
                            )
                        )
                } ?: CaptchaType.YANDEX

                // This when supplies the branch value, so every CaptchaType needs a case here.
                when (captchaType) {
                    CaptchaType.YANDEX -> {
                        NeedYandexCaptchaConfirmationError(
                            captchaKey = data.optString("key"),
                            captchaUrl = data.optString("url"),
                            processUrl = findRequestUrl(this).orEmpty(),
                            expirationTime = UtcDateFormat.parse(data.optString("expirationTime")),
                            captchaAttemptNumber = data.optInt("attemptNumber"),
                            passRequired = data.optBoolean("passRequired"),
                            code = NetworkCodes.NEED_CAPTCHA_CONFIRMATION,
                            cause = this
                        )
                    }
                    CaptchaType.GEETEST -> {
                        NeedGeeTestCaptchaConfirmationError(
                            key = data.optString("key"),
                            processUrl = findRequestUrl(this).orEmpty(),
                            captchaAttemptNumber = data.optInt("attemptNumber"),
                            passRequired = data.optBoolean("passRequired"),
                            geeTestCaptchaId = data.optString("geeTestCaptchaId"),
                            code = NetworkCodes.NEED_CAPTCHA_CONFIRMATION,
                            cause = this
                        )
                    }
                }
            }
            ExceptionCode.CAPTCHA_LIMIT_EXCEEDED -> {
                CaptchaLimitExceededError(NetworkCodes.CAPTCHA_LIMIT_EXCEEDED, cause = this)
            }
            ExceptionCode.DATA_POLICY_AGREEMENT_REQUIRED -> {
                val data = responsePayloadJSONObject ?: JSONObject()
                // A missing poolId reads as 0.
                val poolId: Long = data.optLong("poolId")
                DataPolicyAgreementRequiredError(
                    poolId,
                    NetworkCodes.DATA_POLICY_AGREEMENT_REQUIRED,
                    cause = this
                )
            }
            else -> {
                UnknownError(code = NetworkCodes.UNKNOWN, cause = this)
            }
        }
    }

    /**
     * Order matters. First there is one retry through unauthorizedErrorHandler. Then the failure
     * is normalised and reported. Then errorHandler decides on further retries. Parsing comes
     * after retryWhen, so a parse failure is never retried.
     */
    fun <T> process(request: Request, parser: APIRequest.Parser<T>): Single<T> {
        return networkRequestsProcessor
            .process(request)
            .retry(1, unauthorizedErrorHandler)
            .onErrorResumeNext { error ->
                val exception = NetworkException.wrapNetworkError(error)
                // This sits upstream of retryWhen, so it runs again on every resubscription and
                // can report once per failed attempt.
                reportIfServerUnavailable(exception, request)
                Single.error(exception)
            }
            .retryWhen { errorFlow ->
                errorFlow
                    .map<Throwable> { error -> wrapByBaseError(error, request) }
                    .let { flowOfBaseError -> errorHandler.handle(flowOfBaseError) }
                    .onErrorResumeNext { err: Throwable -> Flowable.error(err.cause) }
            }
            .map { response ->
                NotJsonErrorTracker.trackIfNotJson(response)

                // A parser failure is rethrown as an ErrorEvent carrying the response headers.
                // This replaces the original throwable as the error the caller sees.
                try {
                    parser.parse(response.body)
                } catch (e: Throwable) {
                    throw wrapByParsingError(e, response)
                }
            }
    }

    /**
     * Anything that is not a NetworkException becomes UnknownError with NetworkCodes.UNKNOWN.
     */
    fun wrapByBaseError(cause: Throwable, request: Request): BaseError {
        return when (cause) {
            is NetworkException -> {
                cause.toRequestError(request)
            }
            else -> {
                UnknownError(NetworkCodes.UNKNOWN, cause = cause)
            }
        }
    }

    fun wrapByParsingError(
        cause: Throwable,
        response: NetworkResponse
    ): ErrorEvent {
        // A cause that is already an ErrorEvent keeps its own category. Any other throwable is
        // filed as RESPONSE_PARSE_ERROR. The message carries only the headers, not the body.
        val errorCategory: ErrorCategory = if (cause is ErrorEvent) {
            cause.code
        } else {
            ErrorCategory.RESPONSE_PARSE_ERROR
        }
        return ErrorEvent(
            exceptionCode = ErrorKind.PARSING_ERROR,
            code = errorCategory,
            cause = cause,
            errorBody = "The headers of response are: " + response.headers.toString()
        )
    }
}
