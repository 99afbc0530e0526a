/*
 * Retriable error that overrides isRetryable to true and keeps the inherited getMaxRetries.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.RetriableError

class InternalServerError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError {
    override val isRetryable: Boolean = true
}
