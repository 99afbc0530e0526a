/*
 * Hosts the support fragments in R.id.container and navigates them with a Cicerone AppNavigator.
 * onCreate injects dependencies, builds the navigator, inflates the layout and toolbar, and
 * forwards to the tolokers support screen only on a fresh start. The navigator is handed to the
 * shared SupportNavigatorHolder in onPostResume and taken back in onPause, so commands reach it
 * only while the activity is resumed. A back press goes first to a top fragment that implements
 * BackPressHandler.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder
import com.yandex.dalveto.androidapp.support.presentation.SupportScreen
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import com.yandex.dalveto.androidapp.utils.AnimationUtils
import javax.inject.Inject

class SupportActivity : BaseWorkerActivity() {

    companion object {

        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, SupportActivity::class.java)
            return intent
        }

        fun getStartIntentForDestination(context: Context, destination: SupportDestination): Intent {
            val intent = Intent(context, SupportActivity::class.java)
            // The destination travels as a Parcelable extra under the DESTINATION key.
            intent.putExtra(DESTINATION, destination)
            return intent
        }

        const val DESTINATION = "destination"
    }

    @Inject
    lateinit var navigatorHolder: SupportNavigatorHolder

    private var isFinishingByBackButton: Boolean = false
    private lateinit var navigator: AppNavigator

    override fun setupWithInjections(injector: WorkerComponent) =
        injector.inject(this)

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setupWithInjections(injector)
        // The navigator must be built here, before setContentFragment uses it and onPostResume
        // registers it, or the lateinit access would throw.
        navigator = AppNavigator(this, R.id.container)
        setContentView(R.layout.activity_contact_us)
        setToolbar(findViewById(R.id.toolbar))
        setContentFragment(savedInstanceState)
    }

    private fun setContentFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores its own back stack, so forwarding again
        // would stack a second support screen.
        if (savedInstanceState == null) {
            navigator.applyCommands(arrayOf<Command>(Forward(SupportScreen.TolokersSupportScreen)))
        }
    }

    private fun setToolbar(toolbar: Toolbar) {
        ActivityUtils.setupToolbar(this, toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun finish() {
        super.finish()
        // Closing by back press keeps the transition animations; any other finish removes them.
        if (!isFinishingByBackButton) {
            AnimationUtils.removeTransitionAnimations(this)
        }
    }

    override fun onBackPressed() {
        val top = supportFragmentManager.findFragmentById(R.id.container)
        // A top fragment that consumes the press keeps the activity open. Otherwise the flag is
        // set before super so that finish() sees it.
        if ((top !is BackPressHandler || !(top as BackPressHandler).handleOnBackPressed())) {
            isFinishingByBackButton = true
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }

    override fun onPostResume() {
        super.onPostResume()
        navigatorHolder.setNavigator(navigator)
    }
}
