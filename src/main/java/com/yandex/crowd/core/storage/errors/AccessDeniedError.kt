/*
 * A BaseError subclass that passes an ErrorCode, an optional message and an optional cause to its
 * parent and adds nothing else.
 */
package com.yandex.crowd.core.storage.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

class AccessDeniedError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
): BaseError(errorCode, message, cause)
