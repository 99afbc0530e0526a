package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable
import java.util.Date

class NeedYandexCaptchaConfirmationError(
    val yandexCaptchaKey: String,
    val pictureUrl: String,
    val retryUrl: String,
    val expirationTime: Date,
    val currentAttemptNumber: Int,
    val passRequired: Boolean,
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) : ErrorBase(
    code, message, throwable
), Retryable, Ignorable {
    /**
     * yandexCaptchaKey suffixes the base key, as in the GeeTest variant, so separate captcha challenges
     * keep distinct keys.
     */
    override fun getKey(): Any = "${super.getKey()}-${yandexCaptchaKey}"
}
