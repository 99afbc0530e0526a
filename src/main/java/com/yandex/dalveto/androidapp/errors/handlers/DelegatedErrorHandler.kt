/*
 * Finds handlers by applying a supplied function to each code, so the function decides which codes
 * have a consumer and returns null for the rest; handleUnknown always forwards to the consumer
 * given at construction.
 */
package com.yandex.dalveto.androidapp.errors.handlers

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.utils.Function
import com.yandex.dalveto.androidapp.errors.handlers.ErrorConsumer

class DelegatedErrorHandler<C>(
    private val handlersFu: Function<in C, out ErrorConsumer>,
    private val unknownErrorHandler: ErrorConsumer
) : ErrorHandlers<C>() {

    override fun handleUnknown(e: DalvetoAppException) {
        unknownErrorHandler.accept(e)
    }

    override fun handler(code: C): ErrorConsumer? = handlersFu.apply(code)
}
