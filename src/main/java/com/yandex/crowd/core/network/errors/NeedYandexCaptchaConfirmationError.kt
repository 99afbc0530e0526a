package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable
import java.util.Date

class NeedYandexCaptchaConfirmationError(
    val captchaKey: String,
    val captchaUrl: String,
    val requestUrl: String,
    val expirationDateTime: Date,
    val attemptNumber: Int,
    val isPassRequired: Boolean,
    errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : ErrorBase(
    errorCode, message, cause
), Retryable, Ignorable {
    /**
     * captchaKey suffixes the base key, as in the GeeTest variant, so separate captcha challenges
     * keep distinct keys.
     */
    override fun getKey(): Any = "${super.getKey()}-${captchaKey}"
}
