/*
 * BaseError subclass that takes a required code and a nullable message, but no cause.
 */
package com.yandex.crowd.antifraud.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

class GeeTestUnknownError(errorCode: ErrorCode, message: String?) : BaseError(errorCode, message)
