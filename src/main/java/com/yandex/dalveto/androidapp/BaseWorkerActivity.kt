package com.yandex.dalveto.androidapp

import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.common.OnBackPressedCallback
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent

abstract class BaseWorkerActivity : BaseActivity() {
    // Hooks around super.onCreate, called only when a worker component is available
    protected open fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {}
    protected open fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {}

    protected fun onPreCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, injector: WorkerComponent) {}
    protected fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, injector: WorkerComponent) {}

    protected abstract fun setupWithInjections(injector: WorkerComponent)

    /**
     * A fragment that implements OnBackPressedCallback may consume the back press.
     */
    protected fun isHandledByBackPressedCallback(fragment: Fragment?): Boolean =
        (fragment as? OnBackPressedCallback)?.handleOnBackPressed() == true

    /**
     * Final so subclasses use the injector hooks. Without a worker component the activity opens
     * login and finishes.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val injectManager = DalvetoApplication.getInjectManager()

        val workerComponent = injectManager.workerComponent
        if (workerComponent != null) {
            // Cool, we have worker component
            onPreCreate(savedInstanceState, workerComponent)
            // onPreCreate has already run, so dependencies are in place before the platform
            // restores state.
            super.onCreate(savedInstanceState)
            onCreate(savedInstanceState, workerComponent)
        } else {
            // We don't have Worker Component. Sending to Login
            super.onCreate(null)
            // Saved state was dropped above, so nothing is restored into an activity that is about
            // to finish.
            startActivity(LoginActivity.getStartIntent(this))
            finish()
        }
    }

    /**
     * Unlike the one-argument version, a missing component leads to no redirect; the activity is
     * created with no hooks called.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        val injectManager = DalvetoApplication.getInjectManager()

        val workerComponent = injectManager.workerComponent
        if (workerComponent != null) {
            // Cool, we have worker component

            onPreCreate(savedInstanceState, persistentState, workerComponent)
            super.onCreate(savedInstanceState, persistentState)
            onCreate(savedInstanceState, persistentState, workerComponent)
        } else {
            // No Worker Component?!
            // TODO: start check here, send to Login if user is not auth
            super.onCreate(savedInstanceState, persistentState)
        }
    }
}
