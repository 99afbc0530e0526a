/*
 * Hosts the login screen. The activity is started through an intent built by getStartIntent. On
 * creation it inflates its layout, asks the auth UI service to put the login flow into the
 * fragment container and records a retention event. Its dependencies come from the application's
 * main component through lazy delegates, so each is resolved on first access inside onCreate
 * rather than at construction.
 */
package com.yandex.dalveto.androidapp.auth.integration.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.BasePreWorkerActivity
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent

import delegates.unsafeLazy as afterInject

import auth.AuthUiService

import com.yandex.dalveto.androidapp.retention.RetentionEvent
import com.yandex.dalveto.androidapp.retention.RetentionTracker

class LoginActivity : BasePreWorkerActivity() {

    private val appComponent: DalvetoApplicationComponent by afterInject {
        DalvetoApplication.getInjectManager().mainComponent
    }

    private val authUiService: AuthUiService by afterInject {
        // The service is bound to this activity's fragment manager and container id, so the id
        // must name a view in activity_login.
        appComponent.authService.createUiService(this, supportFragmentManager, getFragmentContainerId())
    }

    private val retentionTracker: RetentionTracker by afterInject {
        appComponent.retentionTracker
    }

    companion object {

        @JvmField
        val TAG: String = LoginActivity::class.java.name

        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context, clearTask: Boolean = true, deeplink: PendingDeepLinkData? = null): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if (clearTask) {
                // With clearTask (the default), the existing task is wiped and login becomes its
                // only activity. CLEAR_TASK takes effect only together with NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A null deeplink returns the plain intent unchanged; otherwise the intent comes from
            // DeeplinkTransport.
            val intentWithDeeplink = deeplink?.let { DeeplinkTransport.appendDeeplink(intent, it) } ?: intent
            return intentWithDeeplink
        }
    }

    private fun reportEvents() {
        retentionTracker.track(RetentionEvent.FIRST_LAUNCH)
    }

    override fun getFragmentContainerId(): Int
        = R.id.fragment_container

    private fun setRootFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing flow fragment, and starting
        // login again would replace it and lose its state.
        if (null == savedInstanceState) {
            authUiService.login()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first so the container exists when the login transaction runs.
        setContentView(R.layout.activity_login)
        setRootFragment(savedInstanceState)
        // This runs on every onCreate, recreations included, so FIRST_LAUNCH is tracked each time.
        reportEvents()
    }
}
