/*
 * Hosts the complex wallet withdrawal flow as a container for nested screens. It builds a
 * ComplexWalletModue from its config and mode arguments, creates the component through a
 * ViewModel-held ComplexWalletComponentHolder, and injects its router and navigation holder. Child
 * screens reach that component through find(), and every other dependency type goes to the parent
 * resolver. onPreCreate must run before onCreate, because onCreate uses the injected router to
 * open the root WalletScreen. The AppNavigator is attached to the navigation holder only between
 * onResume and onPause.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponentHolder
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletNavigationHolder
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletScreen
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import dependencies.AppDependencies
import ya.DependencyLocator
import dependencies.DependencyResolver
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import javax.inject.Inject
import delegates.unsafeLazy

class ComplexWalletWthdrawFragment : BaseWorkerFragment(R.layout.complex_wallet_host_fragment), BackPressHandler, DependencyResolver {

    companion object {
        const val CONFIG_PARAM = "config_param"
        const val ACTIVITY_MODE_PARAM = "activity_mode"

        /**
         * Both values may be null. They are stored through the argument delegates and passed on to
         * the module, whose check in initComplexWalletComponent decides whether the flow can
         * start.
         */
        fun newInstance(config: ComplexWalletConfig?, activityMode: Mode?) = ComplexWalletWthdrawFragment().apply {
            this.config = config
            this.activityMode = activityMode
        }
    }

    @Inject
    lateinit var navigatorHolder: ComplexWalletNavigationHolder
    @Inject
    lateinit var router: Router

    private var config: ComplexWalletConfig? by ArgumentDelegate(CONFIG_PARAM, ComplexWalletConfig::class)
    private var activityMode: Mode? by ArgumentDelegate(ACTIVITY_MODE_PARAM, Mode::class)

    private lateinit var navigator: Navigator
    private lateinit var errorHandlers: StandardErrorHandlers

    /**
     * The holder is a ViewModel scoped to this fragment, so a configuration change returns the
     * same holder instead of creating a new one.
     */
    private val componentHolder by unsafeLazy { ViewModelProvider(this).get(ComplexWalletComponentHolder::class.java) }

    /**
     * Answers dependency lookups from child fragments, such as the items choosing screen asking
     * for ComplexWalletComponent. Any other class is passed up to the nearest parent resolver.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? {
        return if (clazz == ComplexWalletComponent::class.java) {
            componentHolder.component
        } else {
            DependencyLocator.findParentResolver(this).find(clazz)
        }
    }

    /**
     * Always reports the press as handled and leaves it to the router's exit command to leave the
     * current screen of the flow.
     */
    override fun handleOnBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onCreate(state: Bundle?, injector: WorkerComponent) {
        super.onCreate(state, injector)
        navigator = AppNavigator(requireActivity(), R.id.container, childFragmentManager)
        // After recreation the child fragment manager restores the container's fragment, so the
        // root screen is opened only when the container is empty. Opening it again would stack a
        // second wallet screen.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            router.newRootScreen(ComplexWalletScreen.WalletScreen)
        }
    }

    /**
     * Detached before super.onPause so the holder does not keep a navigator tied to a paused
     * activity. onResume attaches it again.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onPreCreate(state: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(state, injector)
        // Must be assigned before setupWithInjections, because the failure branch there calls
        // handleUnknown on it.
        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))
        setupWithInjections(injector)
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        initComplexWalletComponent(injector)
    }

    private fun initComplexWalletComponent(injector: WorkerComponent) {
        val module = ComplexWalletModue(
            config,
            activityMode
        )
        // Injection happens before the check, so router is already set when the failure branch
        // below calls exit.
        componentHolder.init(injector, module).inject(this)
        // If the arguments are incomplete, the error is reported, passed to the standard handlers,
        // and the flow is exited. The method then returns normally, so initialization itself is
        // not aborted here.
        if (!module.isSetUpProperly()) {
            val ex = IllegalStateException("Not all required data was provided")
            val errorEvent = ErrorEvent(SandboxErrorCode.COMPLEX_WALLET_WITHDRAW_FRAGMENT_GET_INIT_COMPONENT_ERROR, ErrorCategory.COMPLEX_WALLET_WALLET_ERROR, ex)
            ErrorReporter.report(errorEvent)
            errorHandlers.handleUnknown(errorEvent)
            router.exit()
        }
    }
}
