/*
 * Retryable error that hands code, message and cause to ErrorBase and reports a retryable flag
 * that is always true.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

class InternalServerError(
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null,
) :
    ErrorBase(
        code, message, throwable
    ), Retryable {
    /**
     * Replaces the inherited flag with a constant true.
     */
    override val retryable: Boolean
        get() = true
}
