/*
 * Retryable error whose attempt limit is set per instance and whose retryable flag is always true.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

/**
 * Because the defaulted maxAttemptNumber comes first, a caller that omits it must pass the later
 * arguments by name.
 */
class ServerUnavailableError(
    private val maxAttemptNumber: Int = 1,
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) :
    ErrorBase(
        code, message, throwable
    ), Retryable {
    /**
     * Returns the constructor value unchanged, with no bound applied.
     */
    override fun maxAttempts(): Int = maxAttemptNumber

    override val retryable: Boolean
        get() = true
}
