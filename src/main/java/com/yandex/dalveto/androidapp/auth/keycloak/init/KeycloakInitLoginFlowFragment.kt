/*
 * Android screen that shows a loading indicator while its presenter works out whether the user is
 * already signed in. The DI component is built once through a ViewModel factory and kept in a
 * ComponentHolder. The presenter is then taken from that component and also stored as a ViewModel.
 * onCreate attaches the presenter to this view's lifecycle, so building the presenter needs the
 * component's dependencies to be resolvable at that point.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init

import viewmodels.lazyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.auth.keycloak.init.di.KeycloakInitLoginFlowComponent
import com.yandex.dalveto.androidapp.auth.keycloak.init.di.KeycloakInitLoginFlowDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.databinding.FragmentKeycloakInitLoginFlowBinding
import ya.DependencyLocator

class KeycloakInitLoginFlowFragment : Fragment(), MviView<Any, Any> {

    private var _binding: FragmentKeycloakInitLoginFlowBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading presenter here triggers its lazy creation, which in turn reads componentHolder
        // and builds the component.
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentKeycloakInitLoginFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing in this class hides the loader again; the screen only leaves this state through
        // the presenter's listener.
        binding.loadingView.show()
    }

    /**
     * The factory runs only when the provider has no stored instance under the component class
     * name, so the component is reused rather than rebuilt.
     */
    private val componentHolder: ComponentHolder<KeycloakInitLoginFlowComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return KeycloakInitLoginFlowComponent.builder()
                    .dependencies(
                        DependencyLocator.requireDependencies(
                            this@KeycloakInitLoginFlowFragment,
                            KeycloakInitLoginFlowDependencies::class.java
                        ) {
                            // Thrown when DependencyLocator finds no
                            // KeycloakInitLoginFlowDependencies for this fragment.
                            IllegalStateException("Can not find dependency ${KeycloakInitLoginFlowDependencies::class.simpleName} in applicationContext")
                        }
                    ).build().let { ComponentHolder(it) } as T
            }
        },
        ComponentHolder::class.java,
        KeycloakInitLoginFlowComponent::class.java.name
    )

    private val presenter: KeycloakInitLoginFlowPresenter by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The presenter comes from the held component, so it shares that component's
                // scoped objects.
                return componentHolder.component.presenter as T
            }
        },
        KeycloakInitLoginFlowPresenter::class.java,
        null
    )

    companion object {
        // Each read of this property creates a new fragment.
        val newInstance: KeycloakInitLoginFlowFragment get() = KeycloakInitLoginFlowFragment()
    }
}
