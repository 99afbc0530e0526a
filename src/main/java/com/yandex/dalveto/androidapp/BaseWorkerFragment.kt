package com.yandex.dalveto.androidapp

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.AnimationUtils
import com.yandex.dalveto.androidapp.utils.Consumer

abstract class BaseWorkerFragment : Fragment {

    /**
     * Empty constructor is required for a Fragment
     */
    constructor()

    /**
     * Constructor with resource layout id. For convenience when you provide layout and don't want to override onCreateView
     *
     * @param layoutRes layout resource ID
     */
    constructor(layoutRes: Int) : super(layoutRes)

    protected open fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {}

    protected open fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {}

    protected abstract fun setupWithInjections(injector: WorkerComponent)

    /**
     * Context is null when the fragment is detached; the host activity is still finished if
     * present.
     */
    private fun finishActivityAndLogout() {
        val context = context
        if (context != null) {
            startActivity(LoginActivity.getStartIntent(context))
        }

        activity?.finish()
    }

    /**
     * Final so subclasses use the injector hooks. onPreCreate runs before super.onCreate so
     * injections are ready first.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val injectManager = DalvetoApplication.getInjectManager()

        val workerComponent = injectManager.workerComponent
        if (workerComponent != null) {
            onPreCreate(savedInstanceState, workerComponent)
            super.onCreate(savedInstanceState)
            onCreate(savedInstanceState, workerComponent)
        } else {
            // Saved state is discarded so nothing is restored into a fragment whose activity is
            // about to finish.
            super.onCreate(null)
            finishActivityAndLogout()
        }
    }

    /**
     * Every start from this fragment applies the slide-right transition to the host activity.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        onStartActivity(this);
    }

    companion object {
        /**
         * Use this if you want to provide all the Dagger dependencies to the Fragment
         *
         * @param injectFu Function to run on every inject
         * @return False if WorkerComponent is null for some reasons and that's an issue. The reason is hard to get
         */
        @JvmStatic
        fun setupDependencies(fragment: Fragment, injectFu: Consumer<WorkerComponent>): Boolean {
            // For fragments not extending this class. A missing component redirects to login like
            // onCreate does, and false is returned.
            val injectManager = DalvetoApplication.getInjectManager()

            val workerComponent = injectManager.workerComponent
            if (workerComponent != null) {
                injectFu.consume(workerComponent)
                return true
            } else {
                val activity = fragment.activity
                // Without an activity nothing is started, but false is still returned.
                if (activity != null) {
                    activity.startActivity(LoginActivity.getStartIntent(activity))
                    activity.finish()
                }
                return false
            }
        }

        @JvmStatic
        fun onStartActivity(fragment: Fragment) {
            // Does nothing while the fragment is not attached to an activity.
            fragment.activity?.let { activity ->
                AnimationUtils.setSlideRightAnimation(activity)
            }
        }
    }
}
