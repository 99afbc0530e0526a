package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable

class NeedGeeTestCaptchaConfirmationError(
    val geeTestCaptchaKey: String,
    val retryUrl: String,
    val currentAttemptNumber: Int,
    val passRequired: Boolean,
    val geeTestCaptchaId: String,
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(
    code, message, throwable
), Retryable, Ignorable {
    /**
     * Appends geeTestCaptchaKey to the base key, so errors with different captcha keys get distinct keys.
     */
    override fun getKey(): Any = "${super.getKey()}-${geeTestCaptchaKey}"
}
