/*
 * Access-denied error that allows one retry, is also Recoverable, and lets its cause be replaced
 * after construction.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import com.yandex.crowd.core.errors.RetriableError

class AccessDeniedError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError, Recoverable {

    override fun getMaxRetries(): Int {
        return 1
    }

    private var customCause: Throwable? = null

    /**
     * Returns the cause given through setCause when one was set, otherwise the constructor's
     * cause.
     */
    override val cause: Throwable?
        get() = customCause ?: super.cause

    internal fun setCause(t: Throwable) {
        this.customCause = t
    }
}
