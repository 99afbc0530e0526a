/*
 * Splash entry point that hands startup checks to a presenter and then routes the user onward. The
 * presenter is built lazily from the application's injected main component. It gets onCreate,
 * onStart and onStop in lifecycle order, and it calls back either finishSetup or
 * showMissingCacheDialog. finishSetup builds the next intent: the root screen or the login screen,
 * optionally wrapped inside the onboarding screen.
 */
package com.yandex.dalveto.androidapp.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.common.BasePreWorkerActivity
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingActivity
import delegates.lazyValue
import reporting.ErrorReporter

class SplashScreenActivity : BasePreWorkerActivity(), SplashScreenView {
    private val presenter: SplashScreenPresenter by lazyValue {
        SplashScreenPresenterImpl(this, DalvetoApplication.getInjectManager().mainComponent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The keep condition is always true, so on Android 12 and later the system splash
            // stays up until this activity finishes.
            installSplashScreen().setKeepOnScreenCondition { true }
        }

        // Launched again from the launcher while the app task already exists
        if (!isTaskRoot &&
            intent.action == Intent.ACTION_MAIN &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        ) {
            // A second launcher launch on top of an existing task is dropped. super.onCreate must
            // still run because Android requires it, but the presenter is never touched, so no
            // startup work repeats.
            finish()
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(savedInstanceState)
        presenter.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        // Setup restarts on every start, because onStop clears the presenter's pending work.
        presenter.onStart(this)
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private fun getOnboardingIntent(nextScreenIntent: Intent): Intent =
        OnboardingActivity.getStartIntent(this, nextScreenIntent)

    override fun finishSetup(showLogin: Boolean, showOnboarding: Boolean) {
        val intent = resolveIntent(showLogin, showOnboarding)
        startActivity(intent)
        // Before Android 12 the activity is left running and only the transition changes: no enter
        // animation, and R.anim.delay as the exit animation. From Android 12 on, finishing also
        // ends the system splash held by the condition in onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            overridePendingTransition(0, R.anim.delay)
        } else {
            finish()
        }
    }

    override fun showMissingCacheDialog() {
        // The dialog cannot be cancelled, so the user must either retry setup or log out.
        ErrorReporter.report("no_necessary_cache_dialog_shown")
        DalvetoDialog.builder()
            .setTitle(R.string.no_necessary_cache_dialog_title)
            .setContent(R.string.no_necessary_cache_dialog_content)
            .setCancelable(false)
            .setPositiveButton(R.string.core_ui___retry) { _, _ -> presenter.onRefreshDialogButtonClick() }
            .setNegativeButton(R.string.logout) { _, _ -> presenter.onLogoutDialogButtonClick() }
            .build(this)
            .show()
    }

    /**
     * For example, showLogin=true and showOnboarding=true give an onboarding intent that carries
     * the wrapped login intent as its next screen. With both false, the result is the plain
     * RootActivity start intent.
     */
    private fun resolveIntent(showLogin: Boolean, showOnboarding: Boolean): Intent {
        val intentWithLogin = if (showLogin) {
            wrapStartIntent(LoginActivity.getStartIntent(this, false))
        } else {
            getStartIntent(RootActivity::class.java)
        }

        return if (showOnboarding) {
            getOnboardingIntent(intentWithLogin)
        } else {
            intentWithLogin
        }
    }

    companion object {
        /**
         * Starts this activity with the pending deep link data attached through DeeplinkTransport.
         */
        @JvmStatic
        fun getStartIntent(context: Context, pendingDeepLinkData: PendingDeepLinkData): Intent =
            DeeplinkTransport.appendDeeplink(Intent(context, SplashScreenActivity::class.java), pendingDeepLinkData)
    }
}
