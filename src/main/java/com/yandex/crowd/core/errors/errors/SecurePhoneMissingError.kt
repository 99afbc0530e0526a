/*
 * Retriable error for a missing secure phone, shaped like SecurePhoneDuplicationError and not
 * marked Recoverable.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.RetriableError

class SecurePhoneMissingError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(code, message, cause), RetriableError {

    /**
     * Constant 1, as in the duplication error.
     */
    override val maxAttemptsNumber: Int
        get() = 1
}
