/*
 * Secure-connection failure error with the same constructor and fixed true flags as
 * NoConnectionError; only its class tells the two apart.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import com.yandex.crowd.core.errors.RetriableError

class NoSecurityConnectionError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(code, message, cause), RetriableError, Recoverable {
    override val isRetryable: Boolean = true
    override val isReportable: Boolean = true
}
