/*
 * Retriable error for a cross-site request forgery response; getMaxRetries allows one retry, and
 * it adds no fields.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.RetriableError

class CrossSiteRequestForgeryError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError {

    override fun getMaxRetries(): Int {
        return 1
    }
}
