/*
 * Retriable error that carries the poolId whose data policy agreement is required; getMaxRetries
 * returns 1.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.RetriableError

class DataPolicyAgreementRequiredError(
    val poolId: Long,
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError {

    override fun getMaxRetries(): Int {
        return 1
    }
}
