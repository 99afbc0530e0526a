package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.RetriableError

/**
 * The attempt count is the first parameter, so positional callers pass it before errorCode.
 */
class ServerUnavailableError(
    override val maxAttemptsNumber: Int = 1,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(errorCode, message, cause), RetriableError {
    override val isRetryable: Boolean = true
}
