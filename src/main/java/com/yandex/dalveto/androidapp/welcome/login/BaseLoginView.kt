/*
 * Lets a sign-in presenter drive its screen without knowing the screen's class. The presenter uses
 * the loading switcher and the error view, hands over the Passport intent to start, and picks the
 * screen that follows and the toast that reports the outcome.
 */
package com.yandex.dalveto.androidapp.welcome.login

import android.content.Intent
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView

/**
 * The Passport sign-in screen as its presenters drive it.
 */
interface BaseLoginView {

    val loadingViewSwitcher: LoadingViewSwitcher

    fun createStandardErrorView(): StandardErrorsView

    fun startChooseAccountActivity(authIntent: Intent)

    fun startRegistrationActivity()

    fun startMainActivity()

    fun finishWithoutOverridingAnimation()

    /**
     * toastSubject is a string resource id, not text.
     */
    fun showUnsupportedRoleToast(@StringRes toastSubject: Int)

    fun showPassportAccountNotFoundToast()

    fun showPassportAccountNotAuthorizedToast()

    fun showSuccessAutoLoginToast(displayName: String)
}
