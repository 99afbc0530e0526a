/*
 * Recoverable SMS-limit error that differs from SmsConfirmationLimitExceededError by type alone,
 * passing code, message and cause to BaseError unchanged.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable

class SmsLimitExceededError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(code, message, cause), Recoverable
