package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable

class AccessDeniedError(
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(
    code, message, throwable
), Retryable, Ignorable {
    override fun maxAttempts(): Int = 1

    /**
     * Overrides the inherited cause so it can be replaced later, and reads the constructor's cause
     * until one is set.
     */
    override var cause: Throwable? = null
        get() = field ?: super.cause
        /**
         * Private setter, so updateCause is the only way to change the cause.
         */
        private set

    // Replaces the cause reported by this error; falls back to the constructor's cause while unset
    fun updateCause(t: Throwable) {
        cause = t
    }
}
