/*
 * Defines the app-wide runtime exception and the companion helpers that turn any Throwable into
 * it. Each instance carries an ExceptionCode, which alone decides equality, plus a
 * TerminalErrorCode that the handle overloads use to pick a handler. It can also hold an optional
 * untyped payload and an error body. `cast` keeps existing instances and wraps everything else.
 * `wrap` maps known cause types to terminal codes, sending network exceptions back through the API
 * branch and unpacking composites. `handle` casts the raw error, turns it into a key, and either
 * runs the matching handler or reports the error and passes it to the unknown handler.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import android.database.sqlite.SQLiteFullException

import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectionException
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException
import com.yandex.dalveto.androidapp.errors.handlers.ErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.MapBackedErrorHandlers
import com.yandex.dalveto.androidapp.errors.resolveByApiCode

import io.reactivex.exceptions.CompositeException

import com.yandex.dalveto.androidapp.errors.handlers.ErrorConsumer
import reporting.ErrorReporter
import java.util.concurrent.CancellationException

open class DalvetoAppException : RuntimeException, TraceCodeException {
    final override val exceptionCode: ExceptionCode
    /**
     * Key used by the Map-based handle overloads (via DalvetoAppException::code) to choose a
     * handler.
     */
    val code: TerminalErrorCode

    /**
     * Stored as a final property and also passed to super(cause), so Throwable and Kotlin callers
     * see the same cause.
     */
    final override val cause: Throwable?

    private val payload: Any?
    val errorBody: String?

    @JvmOverloads
    constructor(
            exceptionCode: ExceptionCode,
            code: TerminalErrorCode,
            cause: Throwable?,
            payload: Any? = null,
            errorBody: String? = null
    ) : super(cause) {
        this.exceptionCode = exceptionCode
        this.code = code
        this.cause = cause
        this.payload = payload
        this.errorBody = errorBody
    }

    /**
     * The cast is unchecked because T is erased, so a wrong T does not fail here but as a
     * ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> payload(): T? = this.payload?.let { it as T }

    override fun toString() = "[${this.traceCode()}]:${this.javaClass.name}:${this.message}"

    /**
     * Only exceptionCode is compared, so two instances with different terminal codes, causes or
     * bodies are equal if their class and exceptionCode match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a base instance even
        // with the same exceptionCode.
        if (this.javaClass != other?.javaClass) return false

        other as DalvetoAppException

        if (this.exceptionCode != other.exceptionCode) return false

        return true
    }

    /**
     * Built from the extended trace code, the terminal code, and the body text joined across the
     * whole cause chain by extErrorBody.
     */
    override val message: String?
        get() = "[" + this.extTraceCode() + "]:[" + this.code + "] : " + this.extErrorBody()

    /**
     * Hashes the same single field that equals compares, keeping the two consistent.
     */
    override fun hashCode() = this.exceptionCode.hashCode()

    companion object {
        // Joins the parts with " : " and drops any null or empty part: ("500", "retry") gives "500
        // : retry", ("", "retry") gives "retry", and (null, "") gives null.
        private fun buildErrorBody(
                source: String?,
                additional: String?
        ) = when {
            source.isNullOrEmpty() && additional.isNullOrEmpty() -> null
            source.isNullOrEmpty() && !additional.isNullOrEmpty() -> additional
            additional.isNullOrEmpty() && !source.isNullOrEmpty() -> source
            else -> source + " : " + additional
        }

        // Takes the first inner exception with a known code, otherwise the last wrapped one
        private fun unwrapCompositeException(
                exceptionCode: ExceptionCode,
                cause: CompositeException,
                errorBody: String?
        ): DalvetoAppException {
            // Requires exceptions to hold at least one element. With none, reading x throws
            // UninitializedPropertyAccessException.
            lateinit var x: DalvetoAppException
            // For the causes [IllegalStateException, SQLiteFullException], the first wraps to
            // UNKNOWN_ERROR and the loop goes on, while the second gives DATABASE_IS_FULL and
            // stops it. If every inner cause is unknown, the last one is returned.
            for (innerCause in cause.exceptions) {
                x = wrap(exceptionCode, innerCause, errorBody)
                if (x.code != TerminalErrorCode.UNKNOWN_ERROR) {
                    break
                }
            }

            return x
        }

        private fun wrapDatabaseIsFullException(
                exceptionCode: ExceptionCode,
                cause: SQLiteFullException,
                errorBody: String?
        ): DalvetoAppException = DalvetoAppException(
                exceptionCode,
                TerminalErrorCode.DATABASE_IS_FULL,
                cause,
                payload = null,
                errorBody = errorBody
        )

        // OutOfMemoryError is an Error, not an Exception, and reaches here only because wrap takes
        // any Throwable.
        private fun wrapOutOfMemoryError(
                exceptionCode: ExceptionCode,
                cause: OutOfMemoryError,
                errorBody: String?
        ): DalvetoAppException = DalvetoAppException(
                exceptionCode,
                TerminalErrorCode.OUT_OF_MEMORY,
                cause,
                payload = null,
                errorBody = errorBody
        )

        // Goes through cast, so a throwable that is not an app exception yields whatever code
        // RAW_EXCEPTION.wrap assigns.
        @JvmStatic
        fun extractCode(
                error: Throwable
        ): TerminalErrorCode = cast(error).code

        // Copies every field but the terminal code, and reuses the original's cause rather than
        // the original itself, so the cause chain gains no extra level.
        fun wrap(error: DalvetoAppException, terminalErrorCode: TerminalErrorCode) =
                DalvetoAppException(
                        error.exceptionCode,
                        terminalErrorCode,
                        error.cause,
                        error.payload,
                        error.errorBody
                )

        // An existing DalvetoAppException is returned as the same instance. Instances of CancellationException get
        // the RX_SUBSCRIPTION_CANCELLED codes, and anything else is wrapped as RAW_EXCEPTION.
        @JvmStatic
        fun cast(error: Throwable): DalvetoAppException = when (error) {
            is CancellationException -> {
                DalvetoAppException(
                        exceptionCode = ApplicationError.RX_SUBSCRIPTION_CANCELLED,
                        code = TerminalErrorCode.RX_SUBSCRIPTION_CANCELLED,
                        cause = error
                )
            }
            is DalvetoAppException -> error
            else -> ApplicationError.RAW_EXCEPTION.wrap(error)
        }

        @JvmStatic
        fun castNullable(error: Throwable?): DalvetoAppException? {
            // Null in gives null out, and anything else goes through cast.
            return error?.let { cast(it) }
        }

        @JvmStatic
        @JvmOverloads
        fun wrap(
                exceptionCode: ExceptionCode,
                cause: Throwable,
                errorBody: String? = null
        ): DalvetoAppException = when {
            // Connection and HTTP exceptions are first converted to DalvetoApiException and then
            // re-enter wrap, where they land in the API branch below.
            cause is DalvetoConnectionException -> {
                wrap(exceptionCode, DalvetoApiException.wrapNetworkError(cause), errorBody)
            }
            cause is DalvetoHttpException -> {
                wrap(exceptionCode, DalvetoApiException.wrapNetworkError(cause), errorBody)
            }
            // The terminal code comes from resolveByApiCode on the API exception's code, the
            // payload is its responsePayload, and the response text comes before the caller's
            // body.
            cause is DalvetoApiException -> DalvetoAppException(
                    exceptionCode,
                    resolveByApiCode(cause.exceptionCode),
                    cause,
                    cause.responsePayload,
                    buildErrorBody(cause.response.toString(), errorBody)
            )
            // Keeps the inner terminal code and payload, gives it the new exceptionCode, and
            // chains the inner exception as cause, so extErrorBody later walks both bodies.
            cause is DalvetoAppException -> DalvetoAppException(
                    exceptionCode,
                    cause.code,
                    cause,
                    cause.payload,
                    buildErrorBody(cause.errorBody, errorBody)
            )
            cause is CompositeException -> unwrapCompositeException(exceptionCode, cause, errorBody)
            cause is SQLiteFullException -> wrapDatabaseIsFullException(
                    exceptionCode,
                    cause,
                    errorBody
            )
            cause is OutOfMemoryError -> wrapOutOfMemoryError(exceptionCode, cause, errorBody)
            else -> DalvetoAppException(
                    exceptionCode,
                    TerminalErrorCode.UNKNOWN_ERROR,
                    cause,
                    payload = null,
                    errorBody = errorBody
            )
        }

        @JvmStatic
        fun <E> handle(
                rawError: Throwable,
                codeFu: (DalvetoAppException) -> E,
                errorHandlers: ErrorHandlers<E>,
                convertTo: ExceptionCode? = null
        ) {
            val error = cast(rawError)
            // codeFu turns the error into the key type E, and a null handler means no entry
            // matched that key.
            val handler = errorHandlers.handler(codeFu.invoke(error))
            if (handler != null) {
                handler.accept(error)
            } else {
                // convertTo applies only on the unmatched path. The re-wrapped error then goes to
                // the error reporter and the unknown handler.
                val re = convertTo?.wrap(error) ?: error
                ErrorReporter.report(re)
                errorHandlers.unknownHandler().accept(re)
            }
        }

        @JvmStatic
        fun handle(
                rawError: Throwable,
                terminalErrorHandlers: Map<TerminalErrorCode, ErrorConsumer>,
                unknownErrorHandler: ErrorConsumer
        ) {
            // Passes the code property as the key function, which selects the Map-based overload
            // below.
            handle(rawError, DalvetoAppException::code, terminalErrorHandlers, unknownErrorHandler)
        }

        @JvmStatic
        fun <E> handle(
                rawError: Throwable,
                codeFu: (DalvetoAppException) -> E,
                errorHandlers: Map<out E, ErrorConsumer>,
                unknownErrorHandler: ErrorConsumer
        ) = handle(rawError, codeFu, MapBackedErrorHandlers(errorHandlers, unknownErrorHandler))
    }
}
