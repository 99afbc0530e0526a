package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import com.yandex.crowd.core.errors.RetriableError

class NeedGeeTestCaptchaConfirmationError(
    val captchaKey: String,
    val requestUrl: String,
    val attemptNumber: Int,
    val isPassRequired: Boolean,
    val geeTestCaptchaId: String,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(errorCode, message, cause), RetriableError, Recoverable {

    /**
     * Appending captchaKey gives each captcha its own key, for example base key K with captchaKey
     * abc becomes K-abc.
     */
    override fun getKey(): Any = "${super.getKey()}-$captchaKey"
}
