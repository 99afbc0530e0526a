package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.RetriableError

/**
 * The attempt count is the first parameter, so positional callers pass it before the code.
 */
class ServerUnavailableError(
    override val maxAttemptsNumber: Int = 1,
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(code, message, cause), RetriableError {
    override val isRetryable: Boolean = true
}
