/*
 * Base login screen that inflates the welcome layout, gets its presenter from the subclass hook
 * createPresenter, and forwards lifecycle events and account-picker results to that presenter. The
 * presenter calls back through the BaseLoginView methods to show toasts or to open the
 * registration, main or account-choosing screens. The passportActivityStarted flag is set when the
 * picker is launched, cleared when its result arrives, kept in the saved-state bundle across
 * recreation, and passed to the presenter on each resume.
 */
package com.yandex.dalveto.androidapp.welcome.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.yandex.passport.api.Passport
import com.yandex.dalveto.androidapp.MainActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BasePreWorkerActivity
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowActivity
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import com.yandex.dalveto.androidapp.retention.RetentionTrackerProvider
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils
import java.util.Locale
import auth.AuthServices

abstract class BaseLoginActivity<P : BaseLoginPresenter> : BasePreWorkerActivity(), BaseLoginView {

    override lateinit var loadingViewSwitcher: LoadingViewSwitcher
    private lateinit var presenter: P
    private lateinit var errorHandlers: StandardErrorHandlers
    /**
     * True only between launching the account picker and receiving its result.
     */
    private var passportActivityStarted: Boolean = false

    override fun startRegistrationActivity() {
        startActivity(
            wrapStartIntent(RegistrationFlowActivity.getStartIntent(this, AuthServices.Method.KEYCLOAK))
        )
    }

    override fun startMainActivity() {
        startActivity(
            getStartIntent(MainActivity::class.java)
        )
    }

    override fun showUnsupportedRoleToast(@StringRes toastSubject: Int) {
        DalvetoToast.show(this, toastSubject, Toast.LENGTH_LONG)
    }

    override fun startChooseAccountActivity(authIntent: Intent) {
        startActivityForResult(authIntent, RequestCodes.GET_ACCOUNTS)
        // Set after the launch call, so a resume that follows the picker reports true until
        // onActivityResult clears it.
        passportActivityStarted = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code pass through untouched.
        if (requestCode == RequestCodes.GET_ACCOUNTS) {
            passportActivityStarted = false
            // Result codes other than OK and CANCELED reach no presenter call, and neither does
            // RESULT_OK with null data.
            when (resultCode) {
                Activity.RESULT_OK -> data?.let {
                    val passportLoginResult = Passport.createPassportLoginResult(it)
                    presenter.onPassportAccountChosen(passportLoginResult)
                }
                Activity.RESULT_CANCELED -> presenter.onPassportActivityCanceled()
            }
        }
    }

    override fun showPassportAccountNotFoundToast() {
        DalvetoToast.show(this, R.string.passport_account_not_found_exception)
    }

    override fun showPassportAccountNotAuthorizedToast() {
        DalvetoToast.show(this, R.string.passport_account_not_authorized_exception)
    }

    @SuppressLint("PrivateResource")
    override fun showSuccessAutoLoginToast(displayName: String) {
        // For a display name of Ann this gives <b>Ann</b>, which goes into the string resource and
        // is parsed as HTML so the name shows in bold.
        val displayNameHtml = String.format(Locale.US, "<b>%s</b>", displayName)
        val message = DalvetoTextUtils.fromHtml(getString(R.string.passport_autologin_text, displayNameHtml))
        DalvetoToast.show(this, message, Toast.LENGTH_LONG)
    }

    override fun createStandardErrorView(): StandardErrorsView {
        return SimpleStandardErrorsView.createNotNull(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created first so that the lifecycle overrides below, which use the lateinit presenter,
        // never reach it uninitialized.
        presenter = createPresenter()

        // Runs on every onCreate, including recreation after a configuration change.
        RetentionTrackerProvider.getRetentionTracker(this).report(RetentionEvent.FIRST_LAUNCH)

        setContentView(R.layout.welcome_activity)

        window.statusBarColor = ContextCompat.getColor(this, R.color.welcome_status_color)
        loadingViewSwitcher = LoadingViewSwitcher(findViewById<LoadingView>(R.id.loading_view))

        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.create(this))
    }

    override fun onPause() {
        // The presenter is told before the superclass pauses.
        presenter.onViewPaused()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onStart and before onResume, so the restored flag is the one
        // passed to onViewResumed.
        passportActivityStarted = savedInstanceState.getBoolean(KEY_PASSPORT_ACTIVITY_STARTED)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed(passportActivityStarted)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so that a recreated activity still knows the picker was open when its result
        // comes back.
        outState.putBoolean(KEY_PASSPORT_ACTIVITY_STARTED, passportActivityStarted)
        super.onSaveInstanceState(outState)
    }

    abstract fun createPresenter(): P

    private object RequestCodes {
        /**
         * Matched in onActivityResult to pick out the account-picker result.
         */
        const val GET_ACCOUNTS = 1
    }

    companion object {

        private const val KEY_PASSPORT_ACTIVITY_STARTED = "passportActivityStarted"

        fun start(context: Context, loginActivityClass: Class<out BaseLoginActivity<out BaseLoginPresenter>>) {
            val intent = Intent(context, loginActivityClass)
            // CLEAR_TASK together with NEW_TASK removes the existing task, so the login screen
            // becomes its root and back does not return to earlier screens. NEW_TASK also lets a
            // context that is not an activity start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            context.startActivity(intent)
        }
    }

}
