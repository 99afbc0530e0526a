/*
 * Fragment that hosts the delete-account flow as child fragments in one full-screen container,
 * with its own router and navigator. Its lifecycle fixes the call order. onPreCreate injects the
 * dependencies and restores the router. onViewCreated builds the navigator, which onStart attaches
 * and onStop detaches. onDestroyView then drops it. It also answers dependency lookups from an
 * injected map and routes back presses to the current child before exiting the flow.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.profile.di.delete.DaggerDeleteAccountFlowComponent
import com.yandex.dalveto.androidapp.profile.di.delete.DeleteAccountFlowComponent
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.UserDataResolver
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import javax.inject.Inject
import dependencies.AppDependencies
import dependencies.DependencyResolver

class DeleteAccountFlowFragment : BaseWorkerFragment(), BackPressHandler, DependencyResolver {

    @Inject
    lateinit var dependencies: Map<Class<out AppDependencies>, @JvmSuppressWildcards AppDependencies>

    /**
     * Exists only between onViewCreated and onDestroyView, because it is bound to the activity and
     * the child fragment manager.
     */
    private var navigator: Navigator? = null
    private val requireNavigator: Navigator
        get() = navigator ?: throw IllegalStateException("navigator is null")

    @Inject
    lateinit var router: DeleteAccountFlowRouter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    override fun find(clazz: Class<out AppDependencies>): AppDependencies? {
        // Returns null when no entry is registered for the requested class.
        return dependencies[clazz]
    }

    override fun handleOnBackPressed(): Boolean {
        val child = childFragmentManager.findFragmentById(R.id.content_container)
        // The visible child gets the first chance. If it is not a handler or declines, the whole
        // flow exits.
        if (child !is BackPressHandler || !child.handleOnBackPressed()) {
            router.flowExit()
        }
        // Always reports the press as handled, so the back press never propagates beyond this
        // fragment.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            // This id is the container that both AppNavigator and findFragmentById use, so the
            // view and the navigator must agree on it.
            id = R.id.content_container
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no navigator keeps a reference to a destroyed view.
        navigator = null
        super.onDestroyView()
    }

    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)
        // Injection must come first, since the router used on the next line is an injected field.
        setupWithInjections(injector)
        router.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The router writes its state before super saves the fragment state, so onPreCreate can
        // restore it from the same bundle.
        router.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Commands are applied only while started. Between onStop and the next onStart the holder
        // has no navigator attached.
        navigatorHolder.setNavigator(requireNavigator)
    }

    override fun onStop() {
        navigatorHolder.removeNavigator()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator = AppNavigator(requireActivity(), R.id.content_container, childFragmentManager)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Builds the flow's component from services taken from the worker component, then injects
        // this fragment's fields.
        DaggerDeleteAccountFlowComponent.builder()
            .workerManager(injector.workerManager)
            .moneyFormatter(injector.moneyFormatter)
            .mainRouter(injector.mainSmartRouter)
            .logoutInteractor(injector.logoutInteractor)
            .databaseNameResolver(injector.databaseNameResolver)
            .obsoleteWorkerDatabasesPreferences(injector.obsoleteWorkerDatabasesPreferences)
            .getAuthServiceUserValuesProvider(injector.authServiceUserValuesProvider)
            .build().inject(this)
    }

    companion object {

        /**
         * Creates a fresh instance with no arguments.
         */
        fun getNewInstance(): DeleteAccountFlowFragment = DeleteAccountFlowFragment()
    }
}
