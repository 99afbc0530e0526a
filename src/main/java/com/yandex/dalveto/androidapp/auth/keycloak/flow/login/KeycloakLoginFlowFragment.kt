/*
 * Root fragment of the Keycloak login flow. Its Dagger component and its presenter are obtained
 * through view-model factories rather than created per fragment instance. The presenter is the
 * login-flow interactor taken from that component. Child step fragments reach the error listeners
 * and the other component dependencies through find. The component's saved-state handler is
 * restored in onCreate and written in onSaveInstanceState, and the navigator is attached only
 * between onStart and onStop.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import viewmodels.lazyViewModel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.flow.KeycloakBaseRootFragment
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di.KeycloakLoginFlowComponent
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di.KeycloakLoginFlowDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder

import delegates.lazyValue

import dependencies.AppDependencies
import dependencies.requireDependencies

import io.reactivex.disposables.CompositeDisposable

@SuppressLint("AutoDispose")
internal class KeycloakLoginFlowFragment : KeycloakBaseRootFragment<KeycloakLoginFlowInteractor, KeycloakLoginFlowComponent>() {

    /**
     * The factory asks the enclosing resolvers for KeycloakLoginFlowDependencies, builds the
     * component and wraps it in the holder.
     */
    override val componentHolder: ComponentHolder<KeycloakLoginFlowComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val component = KeycloakLoginFlowComponent.builder()
                    .dependencies(requireDependencies<KeycloakLoginFlowDependencies>())
                    .build()
                return ComponentHolder(component) as T
            }
        },
        ComponentHolder::class.java,
        KeycloakLoginFlowComponent::class.java.name,
    )

    /**
     * Taken from the component instead of constructed here, so its router, handler and logout
     * interactor come from that component.
     */
    override val presenter: KeycloakLoginFlowInteractor by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                componentHolder.component.interactor as T
        },
        KeycloakLoginFlowInteractor::class.java,
        null,
    )

    private val savedStateHandler by lazyValue { componentHolder.component.savedStateHandler }
    private val navigatorHolder by lazyValue { componentHolder.component.navigatorHolder }
    /**
     * Built lazily because requireActivity only succeeds once the fragment is attached; its first
     * use is in onStart.
     */
    private val navigator by lazyValue {
        KeycloakLoginFlowNavigator(
            requireActivity(),
            childFragmentManager,
            fragmentContainerId,
        )
    }

    private val accountWasBannedErrorListener by lazyValue {
        componentHolder.component.accountWasBannedResultListener
    }

    private val phoneDuplicationErrorListener by lazyValue {
        componentHolder.component.phoneDuplicationResultListener
    }

    private val somethingWentWrongErrorListener by lazyValue {
        componentHolder.component.somethingWentWrongResultListener
    }

    /**
     * Example: a request for the phone-duplication listener type returns that listener before
     * super.find checks the component. Any other type falls through to the component, then to the
     * parent resolver.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? =
        when {
            clazz.isInstance(accountWasBannedErrorListener) -> accountWasBannedErrorListener
            clazz.isInstance(phoneDuplicationErrorListener) -> phoneDuplicationErrorListener
            clazz.isInstance(somethingWentWrongErrorListener) -> somethingWentWrongErrorListener
            else -> super.find(clazz)
        }

    private val fragmentContainerId = R.id.root_fragment_container

    private val disposables = CompositeDisposable()

    override fun handleOnBackPressed(): Boolean {
        // The child in the container gets the press first. The presenter's router goes back only
        // when that child is absent, is not a BackPressHandler, or returns false.
        return (childFragmentManager.findFragmentById(fragmentContainerId) as? BackPressHandler)?.handleOnBackPressed() == true
            || super.handleOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so the handler holds its values before child fragments
        // are recreated and before an interactor built afterwards reads the current provider from
        // it.
        savedStateHandler.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.auth_keycloak_root_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the values land in the same bundle that onCreate restores from.
        savedStateHandler.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // super.onStart has already connected the presenter; router commands reach this navigator
        // only while it is attached.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onStop() {
        navigatorHolder.removeNavigator()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun getNewInstance(): KeycloakLoginFlowFragment {
            return KeycloakLoginFlowFragment()
        }

        @JvmField
        val TAG: String = KeycloakLoginFlowFragment::class.java.name
    }

}
