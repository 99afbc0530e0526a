/*
 * Chains two handler sets: a code is looked up in the delegate first and in the fallback only when
 * the delegate returns null. Unknown errors go to the delegate alone, never to the fallback.
 */
package com.yandex.dalveto.androidapp.errors.handlers

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.handlers.ErrorConsumer

class ErrorHandlerWithFallback<C>(
    private val delegate: ErrorHandlers<C>,
    private val fallback: ErrorHandlers<C>
) : ErrorHandlers<C>() {

    override fun handleUnknown(e: DalvetoAppException) {
        delegate.handleUnknown(e)
    }

    override fun handler(code: C): ErrorConsumer? = delegate.handler(code) ?: fallback.handler(code)
}
