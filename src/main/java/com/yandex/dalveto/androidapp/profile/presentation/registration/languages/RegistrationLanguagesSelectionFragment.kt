/*
 * Registration version of the shared languages selection screen. It builds its dependencies from
 * an initial state held as a fragment argument, gets the shared presenter through a view model
 * factory and attaches it to its lifecycle. The continue button hides the keyboard and pushes a
 * continue event into actions.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.ui.fragment.FragmentArgumentDelegate
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionModule
import com.yandex.dalveto.androidapp.profile.di.registration.languages.DaggerLanguagesSelectionComponent
import com.yandex.dalveto.androidapp.profile.di.registration.languages.RegistrationLanguagesSelectionDeps
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionAction
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionFragment
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionPresenter

import views.hideKeyboard

import ya.ViewModelFactory
import dependencies.requireDependencies

class RegistrationLanguagesSelectionFragment :
    LanguagesSelectionFragment<RegistrationLangaugesSelectionFragmentBinding>() {

    companion object {
        private const val ARG_INITIAL_STATE = "registration_languages_selection_state"

        fun getNewInstance(
            state: LanguagesSelectionContract?
        ): RegistrationLanguagesSelectionFragment =
            RegistrationLanguagesSelectionFragment().apply {
                // A null state becomes a default contract, so the argument is always set before
                // onCreate reads it.
                initialState = state ?: LanguagesSelectionContract()
            }
    }

    /**
     * Read and written under the argument key above. getNewInstance sets it, and setupDependencies
     * reads it to build the module.
     */
    private var initialState by FragmentArgumentDelegate(ARG_INITIAL_STATE, LanguagesSelectionContract::class)

    /**
     * Both fields are filled by the inject call in setupDependencies, so they must not be read
     * before onCreate.
     */
    lateinit var registrationTracker: RegistrationTracker

    lateinit var viewModelFactory: ViewModelFactory

    private fun setupDependencies() {
        DaggerLanguagesSelectionComponent
            .builder()
            .registrationLanguagesSelectionDeps(
                requireDependencies<RegistrationLanguagesSelectionDeps>()
            )
            .languagesSelectionModule(LanguagesSelectionModule(initialState))
            .build()
            .inject(this)

        // ViewModelProvider keeps one presenter for this fragment across configuration changes.
        // The factory creates it only the first time.
        val presenter = ViewModelProvider(this, viewModelFactory)
            .get(LanguagesSelectionPresenter::class.java)

        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    private fun setupViews() {
        binding.btnContinue.setOnClickListener {
            this@RegistrationLanguagesSelectionFragment.hideKeyboard()
            actions.accept(LanguagesSelectionAction.UiEvent.ContinueClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields and the presenter observer
        // exist before the base onCreate runs.
        setupDependencies()
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh creation rather than a restore, so the screen opening is
        // tracked once, not again on rotation.
        if (savedInstanceState == null) {
            registrationTracker.trackRunRegistrationLanguagesSelection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Supplies the registration binding: the shared views for the base class and the continue
     * button for setupViews.
     */
    override fun createContentViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RegistrationLangaugesSelectionFragmentBinding =
        RegistrationLangaugesSelectionFragmentBinding.inflate(inflater, parent)
}
