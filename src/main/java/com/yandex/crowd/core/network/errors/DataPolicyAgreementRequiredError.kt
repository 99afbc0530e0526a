/*
 * Retryable error that carries the id of the pool it concerns and passes the remaining fields to
 * ErrorBase.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

class DataPolicyAgreementRequiredError(
    val poolId: Long,
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(
    code, message, throwable
), Retryable {
    /**
     * Fixed at 1 attempt, whatever the pool id.
     */
    override fun maxAttempts(): Int = 1
}
