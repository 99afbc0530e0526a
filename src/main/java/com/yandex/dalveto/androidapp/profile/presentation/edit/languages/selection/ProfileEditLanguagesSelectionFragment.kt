/*
 * Provides the profile-edit version of the language selection screen on top of the shared
 * LanguagesSelectionFragment, which supplies the content view, the actions stream and the
 * presenter binding. In onCreate it first builds the Dagger component from the initial state
 * passed in the arguments, then obtains the LanguagesSelectionPresenter and attaches it to the
 * lifecycle through MviLifecycleObserver. A separate navigation-bar view is inflated with the
 * fragment's view and set up once the view exists. It is shown in the activity's toolbar only
 * between onStart and onStop, and only when the activity is a SwitcheableToolbarView.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.ui.fragment.FragmentArgument
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.ui.NavigationBarViewBinding
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionDeps
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionModule
import com.yandex.dalveto.androidapp.profile.di.edit.languages.selection.DaggerLanguagesSelectionComponent
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionAction
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionFragment
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionPresenter
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import javax.inject.Inject
import views.hideKeyboard
import ya.DependencyLocator
import ya.ViewModelFactory

class ProfileEditLanguagesSelectionFragment :
    LanguagesSelectionFragment<ProfileEditLanguagesSelectionFragmentBinding>() {

    /**
     * Initial screen contract, read and written through the FragmentArgument delegate under
     * ARG_INITIAL_STATE; getNewInstance sets it before the fragment is attached.
     */
    private var initialState: LanguagesSelectionContract by FragmentArgument(
        ARG_INITIAL_STATE,
        LanguagesSelectionContract::class
    )
    /**
     * Holds the toolbar binding only from onCreateView to onDestroyView, so the fragment keeps no
     * reference to views that have been destroyed.
     */
    private var _toolbarBinding: NavigationBarViewBinding? = null
    /**
     * Throws IllegalStateException if used outside that window, for example after onDestroyView.
     */
    private val toolbarBinding: NavigationBarViewBinding
        get() = checkNotNull(_toolbarBinding)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Injection runs before super.onCreate, so viewModelFactory is set and the presenter observer
     * is registered before the base class does its own creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated before the content view so that onViewCreated, reached through super, can
        // configure it right away.
        _toolbarBinding = NavigationBarViewBinding.inflate(inflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        _toolbarBinding = null
        super.onDestroyView()
    }

    override fun createContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileEditLanguagesSelectionFragmentBinding =
        ProfileEditLanguagesSelectionFragmentBinding.inflate(inflater, container)

    /**
     * The toolbar view is added on every start and removed on every stop, so the activity holds it
     * only while this fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().let { activity ->
            if (activity is SwitcheableToolbarView) {
                activity.addCustomToolbarView(toolbarBinding.root)
            }
        }
    }

    override fun onStop() {
        requireActivity().let {
            if (it is SwitcheableToolbarView) {
                it.removeCustomToolbarView(toolbarBinding.root)
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarViews()
    }

    /**
     * Builds the component from the deps found for this fragment and a module seeded with
     * initialState, then injects viewModelFactory into this fragment.
     */
    private fun setupDependencies() {
        DaggerLanguagesSelectionComponent.builder()
            .languagesSelectionDeps(
                DependencyLocator.findDependencies(this, LanguagesSelectionDeps::class.java)
            )
            .languagesSelectionModule(
                LanguagesSelectionModule(initialData = initialState)
            )
            .build()
            .inject(this)

        // Going through ViewModelProvider keeps the same presenter across configuration changes
        // while this fragment's store lives.
        val presenter = ViewModelProvider(this, viewModelFactory)
            .get(LanguagesSelectionPresenter::class.java)
        // Ties the presenter's binding to this fragment's lifecycle.
        val mviLifecycleObserver = MviLifecycleObserver(presenter, this)
        lifecycle.addObserver(mviLifecycleObserver)
    }

    private fun setupToolbarViews() {
        toolbarBinding.run {
            tvTitle.setText(R.string.profile_edit_languages_selection_title)

            btnBack.setImageResource(R.drawable.navigation_arrow)
            btnBack.setOnClickListener { requireActivity().onBackPressed() }
            btnAction.setText(R.string.action_save)
            // The keyboard is hidden first, then ContinueClicked is pushed into the base class's
            // actions stream for the presenter to handle.
            btnAction.setOnClickListener {
                hideKeyboard()
                actions.accept(LanguagesSelectionAction.UiEvent.ContinueClicked)
            }
        }
    }

    companion object {
        private const val ARG_INITIAL_STATE = "profile_edit_languages_selection_state"
        /**
         * Creates the fragment and stores the given state as its initial contract.
         */
        fun getNewInstance(
            state: LanguagesSelectionContract
        ): ProfileEditLanguagesSelectionFragment = ProfileEditLanguagesSelectionFragment()
            .also { it.initialState = state }
    }
}
