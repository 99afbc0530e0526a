/*
 * Plain BaseError subtype whose message and errorEvent have no defaults; errorEvent becomes the
 * cause.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

class UnsupportedCaptchaConfirmationError(
    code: ErrorCode,
    message: String?,
    errorEvent: Throwable?,
) : BaseError(code, message, errorEvent)
