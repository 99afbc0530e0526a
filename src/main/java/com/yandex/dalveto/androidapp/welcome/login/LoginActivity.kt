package com.yandex.dalveto.androidapp.welcome.login

import android.content.Context
import android.content.Intent
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingActivity

/**
 * The Passport sign-in screen: the account chooser, the user's role and the agreements, then the
 * main screen.
 */
class LoginActivity : BaseLoginActivity<LoginPresenter>(), LoginView {

    override fun createPresenter(): LoginPresenter =
        LoginPresenterImpl(this, DalvetoApplication.getInjectManager().mainComponent)

    /**
     * Onboarding comes back to this screen when it ends.
     */
    override fun startOnboardingActivity() {
        startActivity(OnboardingActivity.getStartIntent(this, Intent(this, LoginActivity::class.java)))
        finishWithoutOverridingAnimation()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            BaseLoginActivity.start(context, LoginActivity::class.java)
        }
    }
}
