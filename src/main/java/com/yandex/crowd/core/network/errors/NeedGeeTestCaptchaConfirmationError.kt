package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable

class NeedGeeTestCaptchaConfirmationError(
    val captchaKey: String,
    val requestUrl: String,
    val attemptNumber: Int,
    val isPassRequired: Boolean,
    val geeTestCaptchaId: String,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(
    errorCode, message, cause
), Retryable, Ignorable {
    /**
     * Appends captchaKey to the base key, so errors with different captcha keys get distinct keys.
     */
    override fun getKey(): Any = "${super.getKey()}-${captchaKey}"
}
