/*
 * Turns low-level network failures into one exception type that carries a backend error code and,
 * when the server sent one, its JSON error body. wrapNetworkError is the entry point: it routes
 * connection errors, HTTP errors and RxJava composites to separate mappers, and the composite
 * mapper calls back into it for each inner error. The response accessors read fields from the
 * stored body on every call.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.api

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError.*
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectionException
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException
import com.yandex.dalveto.androidapp.utils.JSONUtils
import io.reactivex.exceptions.CompositeException
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * The message joins the code name and the cause's message, for example "SERVER_UNAVAILABLE: "
 * followed by whatever the cause reports.
 */
public class DalvetoApiException(
    override val exceptionCode: DalvetoBackendError,
    override val cause: Throwable,
    responseBody: JSONObject? = null
) : RuntimeException("${exceptionCode.name}: ${cause.message}", cause), TraceCodeException {

    /**
     * A missing body becomes an empty JSONObject, so the accessors below never see null: optString
     * then gives an empty string and the payload getters give null.
     */
    val response: JSONObject = responseBody ?: JSONObject()

    val responseCode: String get() = response.optString("code")
    val responseMessage: String get() = response.optString("msg")
    val responseRequestId: String get() = response.optString("requestId")
    val responsePayload: Any? get() = response.opt("payload")
    val responsePayloadJSONObject: JSONObject? get() = response.optJSONObject("payload")
    val responsePayloadJSONArray: JSONArray? get() = response.optJSONArray("payload")

    /**
     * The mapping to ErrorBase is left to the error code itself, which receives both this
     * exception and the request.
     */
    fun toBaseError(request: Request): ErrorBase = exceptionCode.toBaseError(this, request)

    companion object {
        private val SERVER_UNAVAILABLE_STATUS_CODES = setOf(502, 503, 504)
        private val ACCESS_DENIED_STATUS_CODES = setOf(401, 403)

        // Backend code strings must match an enum constant name exactly, case included; any
        // unknown string falls back to UNSUPPORTED_ERROR_CODE instead of throwing.
        private fun resolveErrorCode(codeValue: String): DalvetoBackendError {
            return try {
                DalvetoBackendError.valueOf(codeValue)
            } catch (e: IllegalArgumentException) {
                UNSUPPORTED_ERROR_CODE
            }
        }

        private fun unexpectedError(error: Throwable): DalvetoApiException {
            return DalvetoApiException(UNEXPECTED_ERROR, error)
        }

        // Every inner error is wrapped, and the first one with a specific code wins. If all of
        // them come out as UNEXPECTED_ERROR, or the list is empty, the CompositeException itself is wrapped as
        // unexpected.
        private fun wrapCompositeError(error: CompositeException): DalvetoApiException {
            return error.exceptions
                .map { e -> // apply recursively
                    wrapNetworkError(e)
                }
                .firstOrNull { it.exceptionCode != UNEXPECTED_ERROR }
                ?: unexpectedError(error)
        }

        // Only the listed connection codes keep a specific meaning, and some are renamed:
        // TIMEOUT_ERROR becomes CONNECTION_TIMEOUT and SECURITY_ERROR becomes
        // NO_SECURITY_CONNECTION. Any other value becomes UNEXPECTED_ERROR.
        private fun wrapConnectionsError(error: DalvetoConnectionException): DalvetoApiException {
            return when (error.exceptionCode) {
                ConnectionErrors.NO_CONNECTION -> DalvetoApiException(NO_CONNECTION, error)
                ConnectionErrors.NO_SERVER_CONNECTION -> DalvetoApiException(NO_SERVER_CONNECTION, error)
                ConnectionErrors.SECURITY_ERROR -> DalvetoApiException(NO_SECURITY_CONNECTION, error)
                ConnectionErrors.TIMEOUT_ERROR -> DalvetoApiException(CONNECTION_TIMEOUT, error)
                ConnectionErrors.AGREEMENT_ERROR -> DalvetoApiException(AGREEMENTS_ERROR, error)
                ConnectionErrors.REQUEST_CANCELED -> DalvetoApiException(REQUEST_CANCELED, error)
                else -> unexpectedError(error)
            }
        }

        private fun wrapHttpError(error: DalvetoHttpException): DalvetoApiException {
            // The body is parsed only when present, so code is null when there is no body and
            // empty when the JSON lacks a code field.
            val body = error.responseBody?.let { JSONUtils.toJsonObjectOrEmpty(it) }
            val code: String? = body?.optString("code")

            @Suppress("IfThenToElvis")
            return when {
                error.statusCode in SERVER_UNAVAILABLE_STATUS_CODES -> DalvetoApiException(SERVER_UNAVAILABLE, error)
                error.statusCode in ACCESS_DENIED_STATUS_CODES && code.isNullOrBlank() -> DalvetoApiException(ACCESS_DENIED, error)
                code.isNullOrBlank() -> DalvetoApiException(WITHOUT_ERROR_CODE, error)
                else -> DalvetoApiException(resolveErrorCode(code), error, body)
            }
        }

        // Anything that is not a connection, HTTP or CompositeException error becomes UNEXPECTED_ERROR.
        fun wrapNetworkError(e: Throwable): DalvetoApiException {
            // Composites recurse back here through wrapCompositeError, so nested composites are
            // unwrapped level by level.
            return when (e) {
                is DalvetoConnectionException -> wrapConnectionsError(e)
                is DalvetoHttpException -> wrapHttpError(e)
                is CompositeException -> wrapCompositeError(e)
                else -> unexpectedError(e)
            }
        }
    }
}
