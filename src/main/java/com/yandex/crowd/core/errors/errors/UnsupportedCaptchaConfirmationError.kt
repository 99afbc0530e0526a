package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

/**
 * Message and cause have no defaults, so callers must pass both, even as null.
 */
class UnsupportedCaptchaConfirmationError(
    errorCode: ErrorCode,
    message: String?,
    cause: Throwable?,
) : BaseError(errorCode, message, cause)
