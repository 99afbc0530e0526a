package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

class InternalServerError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) :
    ErrorBase(
        errorCode, message, cause
    ), Retryable {
    /**
     * Always true; maxAttempts is not overridden, so the inherited implementation applies.
     */
    override val retryable: Boolean
        get() = true
}
