/*
 * Hosts the languages flow: child screens are shown in content_container through a Cicerone
 * AppNavigator on the child fragment manager. It takes its dependencies from the component kept by
 * LanguagesFlowComponentHolder. Its injected dependency map is exposed to nested fragments through
 * DependencyResolver. The router's step and state travel through the saved-instance bundle. The
 * navigator is attached only between onStart and onStop.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.crowd.core.ui.fragment.FragmentArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import dependencies.AppDependencies
import dependencies.DependencyResolver
import dependencies.findParentResolver
import javax.inject.Inject
import views.hideKeyboard

class LanguagesFlowFragment : Fragment(), BackPressHandler, DependencyResolver {

    companion object {
        private const val ARG_INITIAL_STATE = "languages_flow_fragment_initial_state"

        /**
         * Both the initial and the current language lists start as the given list.
         */
        fun getNewInstance(languages: List<TaskLanguage>) = LanguagesFlowFragment()
            .apply {
                initialState = LanguagesFlowState(
                    languagesSelectionContract = LanguagesSelectionContract(
                        initialLanguages = languages,
                        languages = languages
                    )
                )
            }
    }

    @Inject
    lateinit var dependencies: Map<@JvmSuppressWildcards Class<out AppDependencies>, @JvmSuppressWildcards AppDependencies>

    @Inject
    lateinit var router: LanguagesFlowRouter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    private lateinit var navigator: Navigator

    private var initialState: LanguagesFlowState by FragmentArgumentDelegate(
        ARG_INITIAL_STATE,
        LanguagesFlowState::class
    )

    private fun setupDependencies() {
        ViewModelProvider(this)
            .get(LanguagesFlowComponentHolder::class.java)
            .getComponent(initialState)
            .inject(this)
    }

    /**
     * This flow's own map is checked first, then the nearest parent resolver, so nested screens
     * see these entries ahead of outer ones.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? =
        dependencies[clazz] ?: findParentResolver().find(clazz)

    override fun handleOnBackPressed(): Boolean {
        hideKeyboard()

        val innerFragment = childFragmentManager.findFragmentById(R.id.content_container)

        // Back goes to the child in content_container first. The router steps back only if there
        // is no child, it is not a BackPressHandler, or it declines. True is always returned, so
        // the press counts as handled here.
        if (innerFragment == null || innerFragment !is BackPressHandler || !innerFragment.handleOnBackPressed()) {
            router.flowExit()
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede the next line, since router is lateinit until injection. On a fresh start
        // the router navigates to the first step; on recreation it only restores its step and
        // state.
        setupDependencies()
        router.onRestoreInstanceState(savedInstanceState)

        super.onCreate(savedInstanceState)

        // Built on childFragmentManager so flow screens live inside this fragment's container, not
        // the activity's.
        navigator =
            AppNavigator(requireActivity(), R.id.content_container, childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_edit_languages_flow, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes step and state into the bundle that onCreate later passes back to
        // onRestoreInstanceState.
        router.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Navigation commands reach the screen only while this fragment is started.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onStop() {
        // Detached before super.onStop so no navigation runs against a stopped fragment.
        navigatorHolder.removeNavigator()
        super.onStop()
    }
}
