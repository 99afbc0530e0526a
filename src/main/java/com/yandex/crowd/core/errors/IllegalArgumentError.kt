/*
 * Adds no members to BaseError; message and cause default to null.
 */
package com.yandex.crowd.core.errors

class IllegalArgumentError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(errorCode, message, cause)
