package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

class CrossSiteRequestForgeryError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(
    errorCode, message, cause
), Retryable {
    /**
     * Marked Retryable, yet capped here at a single attempt.
     */
    override fun maxAttempts(): Int = 1
}
