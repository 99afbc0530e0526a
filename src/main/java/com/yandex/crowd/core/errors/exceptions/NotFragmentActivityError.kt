/*
 * Defines a recoverable error that carries an error code, with an optional message and cause.
 */
package com.yandex.crowd.core.errors.exceptions

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable

class NotFragmentActivityError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(errorCode, message, cause), Recoverable
