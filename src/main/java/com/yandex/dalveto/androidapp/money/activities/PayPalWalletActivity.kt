/*
 * Runs the PayPal account-linking step of an editable wallet screen. On first creation it checks
 * the PayPal settings passed in the intent and opens a web login activity, whose result carries
 * either an authorization code or an error. A received code is submitted through
 * confirmPayPalRequest, and a successful response with an email builds the editable wallet view.
 * The isRedirected, isConfirmed and authCode values are saved and restored across recreation, so
 * the login page is not reopened and an unconfirmed code can be resubmitted from the next button.
 * The companion builds start intents by retargeting the parent class's intent to this activity and
 * attaching settings taken from Env.
 */
package com.yandex.dalveto.androidapp.money.activities

import com.uber.autodispose.AutoDispose
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.money.WalletConfigProvider
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPal
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest
import com.yandex.dalveto.androidapp.money.activities.views.PayPalWebViewActivity
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.money.systems.WalletConfig
import com.yandex.dalveto.androidapp.resources.PaypalValidatorSettings
import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.SavedStateUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError.PAYPAL_EMAIL_IS_EMPTY
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError.PAYPAL_SUBMIT
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError.PAYPAL_WEB_VIEW_ERROR
import reporting.ErrorReporter
import java.util.Collections
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class PayPalWalletActivity : MoneyEditableWalletActivity() {

    @set:Inject
    lateinit var confirmPayPalRequest: ConfirmPayPalRequest

    /**
     * Set to true as soon as the web login is launched, and restored from saved state, so a
     * recreated activity skips the launch.
     */
    private var isRedirected: Boolean = false
    /**
     * True only after submitRx succeeded for the current authCode; nextButtonClicked reads it
     * together with authCode to decide whether to resubmit.
     */
    private var isConfirmed: Boolean = false
    /**
     * Last code returned by the web login; cleared when the login result is a cancel with data.
     */
    private var authCode: String? = null

    private fun cancel() {
        trackPayPalAcountEvent("login_cancelled")
        finishTask()
    }

    private fun handleError(e: Throwable) {
        showErrorMessageRx(e, PAYPAL_SUBMIT)
    }

    /**
     * Results arrive on the main thread, the loading view is switched while the request is
     * pending, and the subscription is disposed with the lifecycle. On failure isConfirmed stays
     * false, so the next button retries with the same code.
     */
    private fun processWithAuthorization(authCode: String) {
        confirmPayPalRequest.submitRx(authCode)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(loadingViewSwitcher.asSingleTransformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { res ->
                    isConfirmed = true
                    trackPayPalAcountEvent("confirmation_success")
                    setupWithEmail(res)
                },
                { error ->
                    isConfirmed = false
                    trackPayPalAcountEvent("confirmation_failure")
                    handleError(error)
                }
            )
    }

    private fun settingsFailure() {
        trackPayPalAcountEvent("settings_failure")

        // we can't continue at this point
        finishTask()
    }

    /**
     * With an empty or null email, the error is shown and reported and no wallet view is built.
     */
    private fun setupWithEmail(pal: ConfirmPayPal) {
        val email = pal.email
        if (TextUtils.isEmpty(email)) {
            val e = PAYPAL_EMAIL_IS_EMPTY.wrap(NullPointerException("PayPal email is empty"))
            handleError(e)

            ErrorReporter.report(e, "PayPalWalletActivity#setupWithEmailOnSuccess")
        } else {
            setupEditableView(
                createWalletView(
                    WalletData.PayPal(false, false, null, email!!),
                    walletConfig
                )
            )
        }
    }

    /**
     * Each event is sent as "paypal_connect_account" with a single "status" entry, for example
     * status "login_cancelled".
     */
    private fun trackPayPalAcountEvent(event: String) {
        ErrorReporter.report("paypal_connect_account", Collections.singletonMap("status", event))
    }

    // MoneyEditableWalletActivity

    override fun nextButtonClicked() {
        // Copied into a local so the null check smart-casts; the mutable property itself cannot be
        // smart-cast.
        val authCode = authCode
        // Example: a code was received but confirmation failed, so isConfirmed is false and
        // authCode is set, and the code is resubmitted. Once confirmed, or when no code exists,
        // the parent's handling runs.
        if (!isConfirmed && authCode != null) {
            processWithAuthorization(authCode)
        } else {
            super.nextButtonClicked()
        }
    }

    // Activity

    public override fun onCreate(bundle: Bundle?, injector: WorkerComponent) {
        super.onCreate(bundle, injector)

        // Read from the saved bundle or the intent, defaulting to false.
        isRedirected = SavedStateUtils.getBooleanArg(intent, bundle, IS_REDIRECTED_ARG, false)

        val settings = SavedStateUtils.getParcelableArg<PaypalValidatorSettings>(intent, bundle, PAYPAL_SETTINGS_ARG, null)

        // Missing settings, or an empty clientId below, ends the task before any redirect happens.
        if (settings == null) {
            settingsFailure()
            return
        }

        if (TextUtils.isEmpty(settings.params.clientId)) {
            settingsFailure()
            return
        }

        // The flag is set before launching so that saved state records the redirect. All intent
        // extras, including the settings, are forwarded to the web view.
        if (!isRedirected) {
            isRedirected = true
            trackPayPalAcountEvent("open_login_page")
            startActivityForResult(Intent(this, PayPalWebViewActivity::class.java).putExtras(intent), PAYPAL_WEB_VIEW_ACTIVITY_REQUEST_CODE)
        } else {
            // Only on recreation, when the login was already launched, are the confirmation flag
            // and code restored.
            isConfirmed = SavedStateUtils.getBooleanArg(intent, bundle, IS_CONFIRMED_ARG, false)
            authCode = SavedStateUtils.getStringArg(intent, bundle, AUTH_CODE_ARG, null)
        }
    }

    override fun onPreCreate(bundle: Bundle?, injector: WorkerComponent) {
        // Injection runs before the parent's onPreCreate, so confirmPayPalRequest is already set
        // by the time the parent's setup runs.
        setupWithInjections(injector)
        super.onPreCreate(bundle, injector)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYPAL_WEB_VIEW_ACTIVITY_REQUEST_CODE) {
            // RESULT_OK with data must carry a "code" extra; without one this throws.
            if (Activity.RESULT_OK == resultCode && data != null) {
                val authorizationCode = data.getStringExtra("code")
                    ?: throw IllegalArgumentException("'RESULT_OK' should always contain 'code'")

                // A new code is always treated as unconfirmed until submitRx succeeds.
                isConfirmed = false
                this.authCode = authorizationCode

                trackPayPalAcountEvent("got_confirmation_code")
                processWithAuthorization(authorizationCode)
            } else if (Activity.RESULT_CANCELED == resultCode && data != null) {

                isConfirmed = false
                authCode = null

                val error = data.getStringExtra("error")
                // An "access_denied" error is handled as a plain cancel. Any other error is shown,
                // tracked as "login_failure" and reported.
                if ("access_denied" == error) {
                    cancel()
                } else {
                    val errorDescription = data.getStringExtra("error_description")
                    val e = ErrorEvent(PAYPAL_WEB_VIEW_ERROR, ErrorCategory.PAYPAL_WEB_VIEW_ERROR, Throwable("PayPal returned error error: '$error' and error_description: '$errorDescription'"))
                    handleError(e)

                    trackPayPalAcountEvent("login_failure")

                    ErrorReporter.report(e, "PayPalWalletActivity#onActivityResult")
                }
            } else {
                // if anything else - treat it as cancel
                cancel()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys are read back in onCreate, so the saved values win over the defaults after
        // recreation.
        outState.putBoolean(IS_REDIRECTED_ARG, isRedirected)
        outState.putBoolean(IS_CONFIRMED_ARG, isConfirmed)
        outState.putString(AUTH_CODE_ARG, authCode)
    }

    companion object {

        const val PAYPAL_SETTINGS_ARG = "PAYPAL_SETTINGS"
        /**
         * Matched in onActivityResult to recognise the web login result.
         */
        const val PAYPAL_WEB_VIEW_ACTIVITY_REQUEST_CODE = 5

        private const val IS_REDIRECTED_ARG = "is_redirected"
        private const val IS_CONFIRMED_ARG = "is_confirmed"
        private const val AUTH_CODE_ARG = "auth_code"

        @JvmStatic
        fun getStartIntent(context: Context, paymentSystem: PaymentSystem<*, *>, walletData: WalletData, activityMode: Mode, walletConfig: WalletConfig?, env: Env): Intent {
            val intent = MoneyEditableWalletActivity.getStartIntent(context, paymentSystem, walletData, activityMode, walletConfig)
            // The parent's intent is asserted non-null here.
            return patchMoneyEditableIntent(intent!!, context, env)
        }

        /**
         * zipWith emits only after both the parent's intent and the env fetch succeed; an error
         * from either one fails the Single.
         */
        @JvmStatic
        fun requestStartIntent(context: Context,
                               envInteractor: EnvInteractor,
                               walletConfigInteractor: WalletConfigProvider, paymentSystem: PaymentSystem<*, *>, walletData: WalletData, activityMode: Mode): Single<Intent> =
            MoneyEditableWalletActivity.requestStartIntent(
                context,
                walletConfigInteractor,
                paymentSystem,
                walletData,
                activityMode
            ).zipWith(
                envInteractor.fetch(true)
            ) { intent, env ->
                patchMoneyEditableIntent(intent, context, env)
            }

        private fun patchMoneyEditableIntent(intent: Intent, context: Context, env: Env): Intent {
            // setClass only changes the target, so the extras added by the parent are kept. The
            // settings extra is required by onCreate, which otherwise ends the task.
            return intent.setClass(context, PayPalWalletActivity::class.java)
                .putExtra(PAYPAL_SETTINGS_ARG, env.paypalValidatorSettings)
        }
    }
}
