package com.yandex.crowd.core.errors

/**
 * Only errorCode is required; message and cause default to null.
 */
class UnknownError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(errorCode, message, cause)
