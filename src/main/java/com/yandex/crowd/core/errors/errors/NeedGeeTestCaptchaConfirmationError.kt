package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import com.yandex.crowd.core.errors.RetriableError

class NeedGeeTestCaptchaConfirmationError(
    val key: String,
    val processUrl: String,
    val captchaAttemptNumber: Int,
    val passRequired: Boolean,
    val geeTestCaptchaId: String,
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError, Recoverable {

    /**
     * Appending the captcha key gives each captcha its own key, for example base key K with key
     * abc becomes K-abc.
     */
    override fun getKey(): Any = "${super.getKey()}-$key"
}
