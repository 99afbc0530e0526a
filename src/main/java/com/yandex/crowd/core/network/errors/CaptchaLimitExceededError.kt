/*
 * Error that hands its ErrorCode, optional message and optional cause straight to ErrorBase and is
 * marked Ignorable but not Retryable.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable

class CaptchaLimitExceededError(
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(code, message, throwable), Ignorable
