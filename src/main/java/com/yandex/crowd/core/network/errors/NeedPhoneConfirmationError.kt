/*
 * Retryable and Ignorable error that carries an SMS key, a phone number and a deny-until date
 * alongside the ErrorBase fields.
 */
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
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(
    code, message, throwable
), Retryable, Ignorable {

    /**
     * Suffixes the base key with smsKey: base key K and smsKey "abc" give "K-abc", so errors with
     * different SMS keys stay distinct.
     */
    override fun getKey(): Any = "${super.getKey()}-${smsKey}"
}
