/*
 * Recoverable error for an SMS confirmation timeout; its class, not any extra member, separates it
 * from the other SMS errors.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable

class SmsConfirmationTimeoutError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(code, message, cause), Recoverable
