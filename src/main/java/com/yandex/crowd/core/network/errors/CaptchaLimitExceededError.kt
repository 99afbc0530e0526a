package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable

/**
 * Ignorable but not Retryable, unlike the captcha confirmation errors here.
 */
class CaptchaLimitExceededError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(errorCode, message, cause), Ignorable
