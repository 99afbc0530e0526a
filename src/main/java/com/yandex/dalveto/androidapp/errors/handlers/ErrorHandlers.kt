package com.yandex.dalveto.androidapp.errors.handlers

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.handlers.ErrorConsumer

abstract class ErrorHandlers<C> {

    fun handleWithOverride(
        rawError: Throwable,
        codeFu: (DalvetoAppException) -> C,
        overrideHandlers: Map<out C, ErrorConsumer>,
        unknownErrorHandler: ErrorConsumer,
        code: ExceptionCode? = null
    ) {
        this.handleWithOverride(rawError, codeFu, MapBackedErrorHandlers(overrideHandlers, unknownErrorHandler), code)
    }

    abstract fun handleUnknown(e: DalvetoAppException)

    abstract fun handler(code: C): ErrorConsumer?

    fun unknownHandler(): ErrorConsumer = ErrorConsumer { e: DalvetoAppException -> handleUnknown(e) }

    /**
     * The overrides are asked first, and this instance covers codes they lack. Unknown errors go
     * to the overrides' handleUnknown, never to this instance's.
     */
    fun handleWithOverride(
        rawError: Throwable,
        codeFu: (DalvetoAppException) -> C,
        overrideHandlers: ErrorHandlers<C>,
        code: ExceptionCode? = null
    ) {

        // Errors that are not app exceptions and come without a code are reported as unknown
        val resolvedErrorCode: ExceptionCode? = code
            ?: if (rawError !is DalvetoAppException) {
                // An explicit code always wins. A DalvetoAppException without one is passed on with
                // a null code.
                ApplicationError.UNKNOWN_ERROR
            } else null

        DalvetoAppException.handle(rawError, codeFu, ErrorHandlerWithFallback(overrideHandlers, this), resolvedErrorCode)
    }
}
