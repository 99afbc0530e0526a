/*
 * Helpers that dig an API exception out of a throwable and decide whether an error means a lost
 * connection. One overload works on DalvetoApiException codes; the other works on the terminal
 * code that DalvetoAppException.extractCode derives from any throwable.
 */
package com.yandex.dalveto.androidapp.errors.exceptions

import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import io.reactivex.exceptions.CompositeException

/**
 * Searches the cause chain depth-first, and also every entry of exceptions on any CompositeException it meets. Returns
 * the first DalvetoApiException found, or null.
 */
fun Throwable.findDalvetoApiException(): DalvetoApiException? {
    var current: Throwable? = this
    while (current != null) {
        if (current is DalvetoApiException) {
            return current
        }
        // Each inner exception is searched along its own causes before the outer chain continues,
        // so an API exception inside a composite wins over one further down the outer chain.
        if (current is CompositeException) {
            for (e in current.exceptions) {
                val apiException = e.findDalvetoApiException()
                if (apiException != null) {
                    return apiException
                }
            }
        }
        current = current.cause
    }
    return null
}

/**
 * A null receiver gives a null code, so the result is false rather than a crash.
 */
fun DalvetoApiException?.isNoConnectionError(): Boolean {
    val exceptionCode = this?.exceptionCode
    return exceptionCode == DalvetoBackendError.NO_CONNECTION
            || exceptionCode == DalvetoBackendError.NO_SERVER_CONNECTION
}

/**
 * Unlike the DalvetoApiException overload, this also counts NO_SECURITY_CONNECTION.
 */
fun Throwable.isNoConnectionError(): Boolean {
    val code = DalvetoAppException.extractCode(this)
    return code == TerminalErrorCode.NO_CONNECTION || code == TerminalErrorCode.NO_SERVER_CONNECTION
            || code == TerminalErrorCode.NO_SECURITY_CONNECTION
}
