/*
 * An ErrorBase subclass that passes its code, message and cause straight through and is marked
 * Ignorable.
 */
package com.yandex.dalveto.androidapp.errors.exceptions

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable

class NotFragmentActivityError(
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(errorCode, message, cause), Ignorable
