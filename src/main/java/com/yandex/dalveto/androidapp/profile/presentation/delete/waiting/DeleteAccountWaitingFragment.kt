/*
 * Shows a screen that absorbs back presses and finishes the router step after a fixed delay while
 * it is started. Dependencies are injected in onCreate. onStart hides the action bar and starts
 * the timer. onStop disposes the timer and shows the action bar again. Leaving before the delay
 * ends cancels finishStep, and the next onStart restarts the full wait.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.waiting

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.yandex.crowd.core.navigation.Router
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.di.delete.waiting.DaggerDeleteAccountWaitingComponent
import com.yandex.dalveto.androidapp.profile.di.delete.waiting.DeleteAccountWaitingDependencies
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ya.DependencyLocator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class DeleteAccountWaitingFragment : Fragment(R.layout.fragment_delete_waiting), BackPressHandler {

    companion object {
        fun getNewInstance(): DeleteAccountWaitingFragment = DeleteAccountWaitingFragment()

        private const val DELAY_TIME_MILLIS = 3000L
    }

    @Inject
    lateinit var router: Router
    /**
     * Starts as an already disposed placeholder, so dispose in onStop is a no-op if onStart never
     * assigned a timer.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means router is set before any later lifecycle callback
        // reads it.
        setupDependencies()
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("AutoDispose")
    override fun onStart() {
        super.onStart()
        // The action bar stays hidden while waiting; the step finishes after a fixed delay
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
        // With DELAY_TIME_MILLIS at 3000, the step finishes three seconds after each onStart. The
        // timer fires on the computation scheduler and is moved to the main thread before the
        // router call.
        disposable = Completable.timer(DELAY_TIME_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                router.finishStep(Unit)
            }
    }

    override fun onStop() {
        disposable.dispose()
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.show()
        super.onStop()
    }

    /**
     * Returns true for every back press and takes no other action.
     */
    override fun handleOnBackPressed(): Boolean = true

    private fun setupDependencies() {
        DaggerDeleteAccountWaitingComponent.builder()
            .deleteAccountWaitingDependencies(
                DependencyLocator.findDependencies(this, DeleteAccountWaitingDependencies::class.java)
            )
            .build()
            .inject(this)
    }
}
