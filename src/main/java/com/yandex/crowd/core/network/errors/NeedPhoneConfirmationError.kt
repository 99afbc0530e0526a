package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable
import java.util.Date

class NeedPhoneConfirmationError(
    val smsKey: String,
    val phoneNumber: String,
    val denyUntil: Date,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(
    errorCode, message, cause
), Retryable, Ignorable {

    /**
     * Appends smsKey to the base key, so each SMS challenge yields a distinct key.
     */
    override fun getKey(): Any = "${super.getKey()}-${smsKey}"
}
