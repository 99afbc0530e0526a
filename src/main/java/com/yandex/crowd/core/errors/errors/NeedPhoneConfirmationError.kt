/*
 * Retriable, recoverable error that carries the SMS key, the phone number and the denyUntil date
 * for a phone confirmation.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import com.yandex.crowd.core.errors.RetriableError
import java.util.Date

class NeedPhoneConfirmationError(
    val smsKey: String,
    val phoneNumber: String,
    val denyUntil: Date,
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError, Recoverable {

    /**
     * Appending smsKey gives each SMS request its own key, for example base key K and smsKey s1
     * give K-s1.
     */
    override fun getKey(): Any = "${super.getKey()}-$smsKey"
}
