package com.yandex.crowd.core.errors

/**
 * Only the code is required; message and cause default to null.
 */
class UnknownError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause)
