package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Retryable

/**
 * Carries poolId for the caller; Retryable but limited to one attempt.
 */
class DataPolicyAgreementRequiredError(
    val poolId: Long,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(
    errorCode, message, cause
), Retryable {
    override fun maxAttempts(): Int = 1
}
