/*
 * Retryable error that passes its code, message and cause unchanged to ErrorBase.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

class CrossSiteRequestForgeryError(
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(
    code, message, throwable
), Retryable {
    /**
     * Caps attempts at 1 whatever code or message the error carries.
     */
    override fun maxAttempts(): Int = 1
}
