/*
 * Error type carrying an error code and message, with no cause given to BaseError.
 */
package com.yandex.crowd.maps.impl.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

class ResolvePlayActivityError(errorCode: ErrorCode, message: String) : BaseError(errorCode, message, null)
