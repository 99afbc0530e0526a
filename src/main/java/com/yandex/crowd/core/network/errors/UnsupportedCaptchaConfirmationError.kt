package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode

/**
 * Neither Retryable nor Ignorable; the debug message and the cause must be passed explicitly.
 */
class UnsupportedCaptchaConfirmationError(
    code: ErrorCode,
    debugMessage: String?,
    throwable: Throwable?
) : ErrorBase(
    code, debugMessage, throwable
)
