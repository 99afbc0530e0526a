/*
 * BaseError subclass that adds nothing; message and cause default to null.
 */
package com.yandex.crowd.core.errors

class CancellationError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(errorCode, message, cause)
