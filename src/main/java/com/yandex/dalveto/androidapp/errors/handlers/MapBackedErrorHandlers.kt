/*
 * Serves handlers from a fixed map keyed by code, so a code missing from the map yields null.
 * Unknown errors always go to the single consumer given at construction.
 */
package com.yandex.dalveto.androidapp.errors.handlers

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.handlers.ErrorConsumer

class MapBackedErrorHandlers<C>(private val handlers: Map<out C, ErrorConsumer>, private val unknownErrorHandler: ErrorConsumer) : ErrorHandlers<C>() {
    override fun handleUnknown(e: DalvetoAppException) {
        unknownErrorHandler.accept(e)
    }

    override fun handler(code: C): ErrorConsumer? = handlers[code]

}
