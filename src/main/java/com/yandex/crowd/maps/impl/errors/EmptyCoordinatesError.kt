/*
 * Error type carrying only an error code, with no message or cause.
 */
package com.yandex.crowd.maps.impl.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

class EmptyCoordinatesError(errorCode: ErrorCode) : BaseError(errorCode, null, null)
