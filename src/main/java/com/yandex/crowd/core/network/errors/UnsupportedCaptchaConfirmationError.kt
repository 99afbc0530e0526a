package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode

/**
 * Neither Retryable nor Ignorable; message and cause must be passed explicitly.
 */
class UnsupportedCaptchaConfirmationError(
    errorCode: ErrorCode,
    message: String?,
    cause: Throwable?
) : ErrorBase(
    errorCode, message, cause
)
