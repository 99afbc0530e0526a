package network

import captcha.CaptchaMaxAttemptsNumberProvider
import com.yandex.crowd.core.errors.UserErrorHandler
import com.yandex.crowd.core.errors.UserErrorObserver

/** What requests need to ask the user about their errors and captchas. */
interface NetworkDependencies {

    fun userErrorHandler(): UserErrorHandler

    fun userErrorObserver(): UserErrorObserver

    fun fetchCaptchaMaxAttemptsUseCase(): CaptchaMaxAttemptsNumberProvider
}
