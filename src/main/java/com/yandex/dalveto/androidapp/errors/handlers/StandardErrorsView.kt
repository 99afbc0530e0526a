/*
 * Declares the callbacks a screen implements to show the standard error cases, from lost
 * connectivity and unavailable services to SMS and captcha limits.
 */
package com.yandex.dalveto.androidapp.errors.handlers

interface StandardErrorsView {
    fun showUnknownError(message: String)
    fun showNoConnectionError()
    fun showNoServerConnectionError()
    fun showNoSecurityConnectionError()
    fun showServiceUnavailableError()
    fun showAccountIsUnderValidation()
    fun showNeedPhoneConfirmation()
    fun showSmsLimitExceeded()
    fun showNeedCaptchaConfirmation()
    fun showCaptchaLimitExceeded()
}
