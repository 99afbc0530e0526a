package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

class ServerUnavailableError(
    private val maxAttemptsNumber: Int = 1,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) :
    ErrorBase(
        errorCode, message, cause
    ), Retryable {
    override fun maxAttempts(): Int = maxAttemptsNumber

    override val retryable: Boolean
        get() = true
}
