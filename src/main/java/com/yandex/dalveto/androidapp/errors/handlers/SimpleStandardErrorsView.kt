/*
 * Shows each standard error as a toast on the activity the instance was built with, using fixed
 * string resources. Instances can only come from the companion factories. The nullable factories
 * return null when no activity is available, so callers can hold an optional view.
 */
package com.yandex.dalveto.androidapp.errors.handlers

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

class SimpleStandardErrorsView private constructor(val activity: Activity) : StandardErrorsView {

    override fun showAccountIsUnderValidation() {
        Toasts2.showMessage(activity, R.string.error_account_is_under_validation, Toast.LENGTH_LONG)
    }

    /**
     * The captcha-limit text is a format string, and the contact email string is substituted into
     * it using the default locale.
     */
    override fun showCaptchaLimitExceeded() {
        Toasts2.showText(activity, String.format(
            activity.getString(R.string.error_captcha_limit_exceeded),
            activity.getString(R.string.about_contact_email)
        ), Toast.LENGTH_LONG)
    }

    override fun showNeedCaptchaConfirmation() {
        Toasts2.showMessage(activity, R.string.error_need_captcha_confirmation, Toast.LENGTH_LONG)
    }

    override fun showNeedPhoneConfirmation() {
        Toasts2.showMessage(activity, R.string.error_need_phone_confirmation, Toast.LENGTH_LONG)
    }

    /**
     * Connection-level errors use showDefault with no explicit duration, while account and limit
     * errors pass Toast.LENGTH_LONG.
     */
    override fun showNoConnectionError() {
        Toasts2.showDefault(activity, R.string.error_no_connection)
    }

    override fun showNoSecurityConnectionError() {
        Toasts2.showDefault(activity, R.string.sert_path_exeption_message)
    }

    override fun showNoServerConnectionError() {
        Toasts2.showDefault(activity, R.string.error_no_server_connection)
    }

    override fun showServiceUnavailableError() {
        Toasts2.showDefault(activity, R.string.error_service_unavailable)
    }

    override fun showSmsLimitExceeded() {
        Toasts2.showMessage(activity, R.string.error_sms_limit_exceeded, Toast.LENGTH_LONG)
    }

    /**
     * Unknown errors are delegated to UnknownErrorToastShowerImpl together with the trace code
     * rather than shown through the toast object directly.
     */
    override fun showUnknownError(traceCode: String) {
        UnknownErrorToastShowerImpl.showUnknownError(activity, traceCode)
    }

    companion object {

        /**
         * Returns null when the fragment is null or is not attached, because its activity is then
         * null.
         */
        @JvmStatic
        fun create(fragment: Fragment?): SimpleStandardErrorsView? {
            return create(fragment?.activity)
        }

        /**
         * requireActivity throws IllegalStateException if the fragment is not attached, so call
         * this only while attached.
         */
        @JvmStatic
        fun createNotNull(fragment: Fragment): SimpleStandardErrorsView {
            return createNotNull(fragment.requireActivity())
        }

        @JvmStatic
        fun create(activity: Activity?): SimpleStandardErrorsView? {
            // A null activity gives null, and a non-null one always gives a new view.
            return activity?.let { createNotNull(it) }
        }

        @JvmStatic
        fun createNotNull(activity: Activity): SimpleStandardErrorsView {
            return SimpleStandardErrorsView(activity)
        }
    }
}
