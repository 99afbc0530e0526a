/*
 * Retriable, recoverable captcha error that carries the captcha and process URLs, an expiration
 * time, the attempt number and whether passing is required.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import com.yandex.crowd.core.errors.RetriableError
import java.util.Date

class NeedYandexCaptchaConfirmationError(
    val captchaKey: String,
    val captchaUrl: String,
    val processUrl: String,
    val expirationTime: Date,
    val captchaAttemptNumber: Int,
    val passRequired: Boolean,
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : BaseError(code, message, cause), RetriableError, Recoverable {

    /**
     * Appending captchaKey gives each captcha its own key, so base key K with captchaKey c7
     * becomes K-c7.
     */
    override fun getKey(): Any = "${super.getKey()}-$captchaKey"
}
