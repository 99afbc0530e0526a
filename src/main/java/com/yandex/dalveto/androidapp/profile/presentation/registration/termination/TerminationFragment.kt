/*
 * Shows a full-screen loading view while a presenter, kept in this fragment's ViewModel store,
 * carries out the termination work. The fragment is attached as the MVI view through a lifecycle
 * observer registered in onCreate. Back presses are reported as handled.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.termination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.di.registration.termination.TerminationDeps
import ya.DependencyLocator

internal class TerminationFragment : Fragment(), MviView<Any, Any>, BackPressHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the presenter and its lifecycle observer are in place
        // before the fragment's own creation runs.
        setupDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LoadingView {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }

    /**
     * Local builder that shares its name with the view class: it creates the view with the app
     * background and visible state, then applies the caller's block, such as layout params.
     */
    private fun LoadingView(init: LoadingView.() -> Unit): LoadingView {
        val view = LoadingView(requireContext(), null).apply { setBackgroundResource(R.color.crowd_background); visibility = android.view.View.VISIBLE }
        view.init()
        return view
    }

    private fun setupDependencies() {
        val deps = DependencyLocator.requireDependencies(
            this,
            TerminationDeps::class.java,
        ) {
            // Thrown when no TerminationDeps can be located for this fragment.
            IllegalStateException("Can not find dependency ${TerminationDeps::class.simpleName} in applicationContext")
        }
        val factory = TerminationPresenter.createFactory(deps)
        // Scoped to this fragment, so the same presenter is returned across configuration changes
        // instead of being rebuilt.
        val presenter = ViewModelProvider(this, factory)[TerminationPresenter::class.java]
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    /**
     * Always returns true, so every back press is reported as handled.
     */
    override fun handleOnBackPressed() = true

    companion object {

        /**
         * Builds a new fragment on every access.
         */
        val newIntance: TerminationFragment
            get() = TerminationFragment()
    }
}
