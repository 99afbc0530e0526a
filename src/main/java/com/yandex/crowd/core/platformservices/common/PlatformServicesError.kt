/*
 * Open base error for platform services failures, carrying an error code, an optional message and
 * a cause.
 */
package com.yandex.crowd.core.platformservices.common

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

open class PlatformServicesError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(errorCode, message, cause)
