/*
 * Converts Dalveto backend error codes into the shared ErrorBase types that the rest of the app
 * handles. Each enum entry pairs a numeric traceCode with the fixed DALVETO_BACKEND layer to
 * satisfy ExceptionCode. toBaseError takes the DalvetoApiException and the OkHttp Request that
 * failed and returns a typed error. Some entries read fields from the exception's response payload
 * or from the request itself, and entries with no override fall back to UnknownError. Every result
 * keeps the original exception as its throwable or cause, so the backend failure stays in the
 * chain after conversion.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.api

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.UnknownError
import com.yandex.crowd.core.network.errors.AccessDeniedError
import com.yandex.crowd.core.network.errors.CaptchaLimitExceededError
import com.yandex.crowd.core.network.errors.CrossSiteRequestForgeryError
import com.yandex.crowd.core.network.errors.DataPolicyAgreementRequiredError
import com.yandex.crowd.core.network.errors.InternalServerError
import com.yandex.crowd.core.network.errors.NeedGeeTestCaptchaConfirmationError
import com.yandex.crowd.core.network.errors.NeedPhoneConfirmationError
import com.yandex.crowd.core.network.errors.NeedYandexCaptchaConfirmationError
import com.yandex.crowd.core.network.errors.NoConnectionError
import com.yandex.crowd.core.network.errors.NoSecurityConnectionError
import com.yandex.crowd.core.network.errors.NoServerConnectionError
import com.yandex.crowd.core.network.errors.SecurePhoneDuplicationError
import com.yandex.crowd.core.network.errors.SecurePhoneMissingError
import com.yandex.crowd.core.network.errors.ServerUnavailableError
import com.yandex.crowd.core.network.errors.SmsConfirmationLimitExceededError
import com.yandex.crowd.core.network.errors.SmsConfirmationTimeoutError
import com.yandex.crowd.core.network.errors.SmsLimitExceededError
import com.yandex.crowd.core.network.errors.UnsupportedCaptchaConfirmationError
import com.yandex.crowd.core.network.errors.ValidationError
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.codes.AdapterCodes
import com.yandex.dalveto.androidapp.errors.codes.NetworkCodes
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectionException
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.utils.UtcDateFormat

import captcha.CaptchaType

import okhttp3.Request

import json.JsonFieldReader

import org.json.JSONObject

/**
 * traceCode is the number each entry reports through ExceptionCode. Entries are not declared in
 * traceCode order, because 151 comes before 148 and 146, so ordinal must not stand in for
 * traceCode.
 */
enum class DalvetoBackendError(override val traceCode: Int) : ExceptionCode {
    NO_CONNECTION(0) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            NoConnectionError(code = NetworkCodes.NO_CONNECTION, throwable = error)
    },
    NO_SECURITY_CONNECTION(1) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            NoSecurityConnectionError(code = NetworkCodes.NO_SECURITY_CONNECTION, throwable = error)
    },
    NO_SERVER_CONNECTION(2) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            NoServerConnectionError(code = NetworkCodes.NO_SERVER_CONNECTION, throwable = error)
    },
    /**
     * REQUEST_CANCELED has no override and maps to UnknownError with NetworkCodes.UNKNOWN, as does
     * every other entry that does not override toBaseError.
     */
    REQUEST_CANCELED(3),
    CONNECTION_TIMEOUT(4) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            NoServerConnectionError(code = NetworkCodes.CONNECTION_TIMEOUT, throwable = error)
    },
    /**
     * The retry budget is chosen from the request body's content type. A request whose body
     * content type equals APPLICATION_OCTET_STREAM gets 0 attempts. A JSON body, or a request with
     * no body (contentType() is then null), gets 3.
     */
    SERVER_UNAVAILABLE(5) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            ServerUnavailableError(
                maxAttemptNumber =
                    if (request.body?.contentType() == APIRequest.MediaTypes.APPLICATION_OCTET_STREAM) {
                        // Octet-stream bodies get no retries.
                        0
                    } else {
                        3
                    },
                code = NetworkCodes.SERVER_UNAVAILABLE,
                throwable = error
            )
    },

    /**
     * Codes 6 to 9 cover client-side classification outcomes. None has its own mapping, so each
     * becomes UnknownError.
     */
    WITHOUT_ERROR_CODE(6),
    UNSUPPORTED_ERROR_CODE(7),
    UNEXPECTED_ERROR(8),
    AGREEMENTS_ERROR(9),

    NOT_FOUND(101),
    METHOD_NOT_ALLOWED(102),
    NOT_ACCEPTABLE(103),
    UNSUPPORTED_MEDIA_TYPE(104),
    /**
     * AUTHENTICATION_ERROR, ACCESS_DENIED and OAUTH_AUTHENTICATION_ERROR all build
     * AccessDeniedError with the same NetworkCodes.ACCESS_DENIED. Apart from the wrapped
     * exception, their results are identical.
     */
    AUTHENTICATION_ERROR(105) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            AccessDeniedError(code = NetworkCodes.ACCESS_DENIED, throwable = error)
    },
    ACCESS_DENIED(106) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            AccessDeniedError(code = NetworkCodes.ACCESS_DENIED, throwable = error)
    },
    DOES_NOT_EXIST(107),
    CONFLICT_STATE(108),
    /**
     * Unlike the payload-reading entries below, this passes responsePayloadJSONObject through
     * unchanged, so ValidationError may receive null when the response carried no payload.
     */
    VALIDATION_ERROR(109) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            ValidationError(
                payload = error.responsePayloadJSONObject,
                code = NetworkCodes.VALIDATION_ERROR,
                throwable = error
            )
    },
    TOO_MANY_REQUESTS(110),
    ENTITY_TOO_LARGE(111),
    UNSUPPORTED_CASE(112),

    /**
     * Only INTERNAL_ERROR maps to InternalServerError. The similar-sounding
     * REMOTE_SERVICE_UNAVAILABLE falls to the UnknownError default.
     */
    INTERNAL_ERROR(113) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            InternalServerError(code = NetworkCodes.INTERNAL_ERROR, throwable = error)
    },
    CSRF_EXCEPTION(114) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            CrossSiteRequestForgeryError(code = NetworkCodes.CSRF_ERROR, throwable = error)
    },

    BATCH_REJECTED(115),
    REMOTE_SERVICE_UNAVAILABLE(116),

    SECURE_PHONE_MISSING(117) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            SecurePhoneMissingError(code = NetworkCodes.SECURE_PHONE_MISSING, throwable = error)
    },
    SECURE_PHONE_DUPLICATION(118) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            SecurePhoneDuplicationError(code = NetworkCodes.SECURE_PHONE_DUPLICATION, throwable = error)
    },

    USER_ALREADY_REGISTERED(119),
    USER_HAS_PDD_ALIAS(120),

    UNSUPPORTED_REGION(121),

    WRONG_FILE_FORMAT(122),
    WRONG_REVISION(123),
    ACCOUNT_ALREADY_USED(124),

    NOT_ENOUGH_BALANCE(125),
    PAYPAL_AUTH_CODE_INVALID(126),
    PAYPAL_UNVERIFIED_USER(127),
    BILLING_NOT_SYNCHRONIZED(128),
    INCORRECT_RECIPIENTS(129),

    SKILL_IS_USED(130),
    SKILL_REMOVED(131),
    WORKER_SKILL_EXISTS(132),

    OAUTH_AUTHENTICATION_ERROR(133) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            AccessDeniedError(code = NetworkCodes.ACCESS_DENIED, throwable = error)
    },

    TASK_VALIDATION_ERROR(134),

    /**
     * CAPTCHA_REQUIRED has no override and becomes UnknownError. Only NEED_CAPTCHA_CONFIRMATION
     * builds captcha-specific errors.
     */
    CAPTCHA_REQUIRED(135),

    TOO_MANY_ACTIVE_ASSIGNMENTS(136),
    ALL_ASSIGNMENTS_EXHAUSTED(137),
    POOL_ASSIGNMENTS_EXHAUSTED(138),
    SECURE_PHONE_WAS_CHANGED(139),
    INVALID_REFERRAL_CODE(140),

    /**
     * Builds the phone-confirmation error from three payload fields: key, phoneNumber and
     * denyUntil.
     */
    NEED_PHONE_CONFIRMATION(141) {
        override fun toBaseError(
            error: DalvetoApiException,
            request: Request
        ): ErrorBase {
            // A missing payload becomes an empty JSONObject so the reads below never hit null.
            // With org.json, optString then yields "" for each absent key.
            val payload =
                error.responsePayloadJSONObject ?: JSONObject()
            val smsKey = payload.optString("key")
            val phoneNumber = payload.optString("phoneNumber")
            // When denyUntil is absent, UtcDateFormat.parse receives "". The result in that case
            // depends entirely on UtcDateFormat.
            val denyUntil =
                UtcDateFormat.parse(payload.optString("denyUntil"))
            return NeedPhoneConfirmationError(
                smsKey = smsKey,
                phoneNumber = phoneNumber,
                denyUntil = denyUntil,
                code = NetworkCodes.NEED_PHONE_CONFIRMATION,
                throwable = error
            )
        }
    },
    ACCOUNT_IS_UNDER_VALIDATION(142),
    SMS_CONFIRMATION_TIMEOUT(143) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            SmsConfirmationTimeoutError(code = NetworkCodes.SMS_CONFIRMATION_TIMEOUT, throwable = error)
    },
    /**
     * CONFIRMATION_LIMIT_EXCEEDED maps to the SMS confirmation limit error, separate from
     * SMS_LIMIT_EXCEEDED below.
     */
    CONFIRMATION_LIMIT_EXCEEDED(144) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            SmsConfirmationLimitExceededError(code = NetworkCodes.CONFIRMATION_LIMIT_EXCEEDED, throwable = error)
    },
    SMS_LIMIT_EXCEEDED(145) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            SmsLimitExceededError(code = NetworkCodes.SMS_LIMIT_EXCEEDED, throwable = error)
    },

    /**
     * Declared ahead of 148 and 149, which is why traceCode order and declaration order differ.
     */
    FNS_PHONE_MISSING(151),

    NEED_CAPTCHA_CONFIRMATION(148) {
        // Walks the cause chain starting with the error itself and returns the URL from the first
        // DalvetoHttpException or DalvetoConnectionException found. It returns null when neither
        // type appears anywhere in the chain.
        private fun findRequestUrl(error: Throwable?): String? {
            var cause = error
            while (cause != null) {
                if (cause is DalvetoHttpException) {
                    return cause.requestUrl
                }
                if (cause is DalvetoConnectionException) {
                    return cause.requestUrl
                }
                cause = cause.cause
            }
            return null
        }

        override fun toBaseError(
            error: DalvetoApiException,
            request: Request
        ): ErrorBase {
            // As with phone confirmation, a null payload becomes an empty object. Missing keys
            // then read as "", 0 or false instead of failing.
            val payload =
                error.responsePayloadJSONObject ?: JSONObject()
            val captchaTypeStr: String? =
                JsonFieldReader.readString(payload, "captchaType")
            // A captchaType the client does not recognise ends the mapping early with
            // UnsupportedCaptchaConfirmationError. That error uses an AdapterCodes code rather
            // than a NetworkCodes one, and the backend error is wrapped in a DalvetoAppException.
            val captchaType: CaptchaType = if (captchaTypeStr != null) {
                CaptchaType.fromBackendValueOrNull(captchaTypeStr)
                    ?: return UnsupportedCaptchaConfirmationError(
                        code = AdapterCodes.UNSUPPORTED_CAPTCHA_TYPE,
                        debugMessage = "captcha type '$captchaTypeStr' is not supported",
                        throwable = DalvetoAppException(
                            exceptionCode = ApiRequestError.UNSUPPORTED_CAPTCHA_TYPE,
                            code = TerminalErrorCode.UNSUPPORTED_CAPTCHA_TYPE,
                            cause = error,
                            errorBody = "captcha type '$captchaTypeStr' is not supported"
                        )
                    )
            } else {
                // No captcha type in the payload means a Yandex captcha
                CaptchaType.YANDEX
            }
            // This when is a returned expression with no else branch, so it must cover every
            // CaptchaType. Adding a type to CaptchaType means adding a branch here.
            return when (captchaType) {
                CaptchaType.YANDEX -> {
                    // Both key and url default to "" when absent, so a payload without them still
                    // yields a NeedYandexCaptchaConfirmationError, just with empty strings.
                    val key = payload.optString("key")
                    val url = payload.optString("url")
                    // The retry URL comes from the first HTTP or connection exception in the cause
                    // chain, not from the request argument. If no such exception is present, it
                    // falls back to "".
                    val originalUrl: String = findRequestUrl(error) ?: ""
                    // expirationTime is read only for the Yandex branch. GeeTest errors carry no
                    // expiration or picture URL.
                    val expDate =
                        UtcDateFormat.parse(payload.optString("expirationTime"))
                    // A missing attemptNumber reads as 0 and a missing passRequired as false. For
                    // example, a payload with only key and url gives currentAttemptNumber 0 and
                    // passRequired false.
                    val retryAttemptNumber = payload.optInt("attemptNumber")
                    val passRequired = payload.optBoolean("passRequired")
                    NeedYandexCaptchaConfirmationError(
                        yandexCaptchaKey = key,
                        pictureUrl = url,
                        retryUrl = originalUrl,
                        expirationTime = expDate,
                        currentAttemptNumber = retryAttemptNumber,
                        passRequired = passRequired,
                        code = NetworkCodes.NEED_CAPTCHA_CONFIRMATION,
                        throwable = error
                    )
                }
                // GeeTest uses the same key, attempt and passRequired fields as Yandex, plus
                // geeTestCaptchaId, which also defaults to "".
                CaptchaType.GEETEST -> {
                    val key = payload.optString("key")
                    val originalUrl: String = findRequestUrl(error) ?: ""
                    val retryAttemptNumber = payload.optInt("attemptNumber")
                    val passRequired = payload.optBoolean("passRequired")
                    val geeTestCaptchaId = payload.optString("geeTestCaptchaId")
                    NeedGeeTestCaptchaConfirmationError(
                        geeTestCaptchaKey = key,
                        retryUrl = originalUrl,
                        currentAttemptNumber = retryAttemptNumber,
                        passRequired = passRequired,
                        geeTestCaptchaId = geeTestCaptchaId,
                        code = NetworkCodes.NEED_CAPTCHA_CONFIRMATION,
                        throwable = error
                    )
                }
            }
        }
    },
    /**
     * Keeps its own NetworkCodes value, distinct from the confirmation request above.
     */
    CAPTCHA_LIMIT_EXCEEDED(149) {
        override fun toBaseError(error: DalvetoApiException, request: Request) =
            CaptchaLimitExceededError(code = NetworkCodes.CAPTCHA_LIMIT_EXCEEDED, throwable = error)
    },

    /**
     * Withdrawal, identification, widget and phone-flow codes from 146 onward have no dedicated
     * mapping, so each becomes UnknownError.
     */
    WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED(146),
    WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_TIME_LIMIT(147),

    ACCOUNT_MUST_BE_IDENTIFIED(150),
    WIDGET_NOT_FOUND(152),

    SAVED_PHONE_REQUIRES_CONFIRMATION(153),
    SECURE_PHONE_DUPLICATION_FOR_SIGNUP(154),
    NEED_PHONE_CONFIRMATION_FOR_SIGNUP(155),

    HAS_ANOTHER_SECURE_PHONE(156),
    MISSING_SAVED_PHONE_TO_SECURE(157),

    /**
     * Reads poolId from the payload and passes it as the first positional argument.
     */
    DATA_POLICY_AGREEMENT_REQUIRED(158) {
        override fun toBaseError(error: DalvetoApiException, request: Request): ErrorBase {
            // If poolId is missing, or the payload itself is null, optLong yields 0, so the error
            // carries pool id 0.
            val payload = error.responsePayloadJSONObject ?: JSONObject()
            return DataPolicyAgreementRequiredError(
                payload.optLong("poolId"),
                code = NetworkCodes.DATA_POLICY_AGREEMENT_REQUIRED,
                throwable = error
            )
        }
    },

    SECURE_PHONE_DUPLICATION_FOR_CHANGING(159),
    NEED_PHONE_CONFIRMATION_FOR_CHANGING(160),
    /**
     * The semicolon closes the entry list; members shared by all entries follow.
     */
    SAME_PHONE_FOR_CHANGING(161);

    /**
     * Every entry reports the Dalveto backend layer, whatever its traceCode.
     */
    override val layerCode: LayerCode
        get() = LayerCode.DALVETO_BACKEND

    /**
     * Default mapping for every entry that does not override it. Unlike the typed errors, the
     * exception is passed as cause rather than throwable.
     */
    open fun toBaseError(error: DalvetoApiException, request: Request): ErrorBase =
        UnknownError(code = NetworkCodes.UNKNOWN, cause = error)
}
