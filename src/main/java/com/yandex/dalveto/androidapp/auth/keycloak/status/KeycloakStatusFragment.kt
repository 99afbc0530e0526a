/*
 * Hosts a registration status check: a loading view is shown while a presenter works, and the
 * presenter's events either open a contact link or show a modal error dialog. A DI component is
 * built once and kept in a view-model holder. The presenter, saved-state handler and provider-type
 * holder all come from that component. onCreate restores saved state and hands over the provider
 * argument before attaching the presenter through the MVI lifecycle observer. Error dialogs reach
 * back through find, which turns their close and submit clicks into presenter actions.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status

import viewmodels.lazyViewModel

import auth.AuthProvider as IdentityProvider

import android.content.Intent
import android.net.Uri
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
import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.errors.CommonErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusApiDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusImplDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.databinding.AuthKeycloakStatusFragmentBinding

import delegates.lazyValue

import relay.ActionRelay

import dependencies.AppDependencies
import dependencies.DependencyResolver
import dependencies.findDependencies
import dependencies.requireDependencies

class KeycloakStatusFragment :
    Fragment(),
    MviView<KeycloakStatusPresenter.State, KeycloakStatusPresenter.Event>,
    DependencyResolver {

    // The component holder is keyed by the component class name
    @Suppress("UNCHECKED_CAST")
    private val componentHolder: ComponentHolder<KeycloakStatusComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            // This runs only when no holder is stored yet under the component class name key. It
            // builds the component from the API and impl dependency sets. The cast is unchecked
            // because the factory signature is generic.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val component = KeycloakStatusComponent.builder()
                    .apiDependencies(
                        requireDependencies<KeycloakStatusApiDependencies>()
                    )
                    .implDependencies(
                        requireDependencies<KeycloakStatusImplDependencies>()
                    )
                    .build()
                return ComponentHolder(component) as T
            }
        },
        ComponentHolder::class.java as Class<ComponentHolder<KeycloakStatusComponent>>,
        KeycloakStatusComponent::class.java.name
    )

    private val presenter: KeycloakStatusPresenter by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            // Reading componentHolder here forces the holder, and so the component, to exist
            // before the presenter. The presenter instance is the one the component provides,
            // stored in this fragment's view-model store.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return componentHolder.component.presenter as T
            }
        },
        KeycloakStatusPresenter::class.java,
        null
    )

    /**
     * This is lazy, so the component is first touched when onCreate calls restoreFrom.
     */
    private val savedStateHandler by lazyValue { componentHolder.component.savedStateHandler }

    private val identityProviderTypeHolder by lazyValue {
        componentHolder.component.identityProviderTypeHolder
    }

    /**
     * Stored in the fragment arguments under the provider class name. It is nullable and set
     * through getNewInstance.
     */
    private var identityProvider: IdentityProvider? by ArgumentDelegate(
        IdentityProvider::class.java.name,
        IdentityProvider::class
    )

    override val actions: ActionRelay<KeycloakStatusPresenter.Action> = ActionRelay.create()

    private var _binding: AuthKeycloakStatusFragmentBinding? = null
    /**
     * This throws outside the onCreateView to onDestroyView window, because _binding is null then.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both steps run before super.onCreate and before the presenter is attached below.
        // Restored state and the actual provider are therefore in place by the time the presenter
        // is first used.
        savedStateHandler.restoreFrom(savedInstanceState)
        identityProviderTypeHolder.setActualIdentityProvider(identityProvider)
        super.onCreate(savedInstanceState)
        // The observer connects the presenter to this view's render and handle according to the
        // fragment lifecycle.
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AuthKeycloakStatusFragmentBinding
        .inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment keeps no reference to the destroyed view
        // hierarchy; any later binding access throws.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter saves before the handler writes to the bundle, so anything the presenter
        // records in the handler is included in outState.
        presenter.saveState()
        savedStateHandler.saveTo(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view is never hidden here, since render ignores state.
        binding.loadingView.show()
    }

    /**
     * Any lookup for the Common error listener gets a new ErrorListener bound to this fragment.
     * Every other class goes to findDependencies.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? =
        when (clazz) {
            AuthErrorResultListener.Common::class.java ->
                ErrorListener()

            else -> findDependencies(clazz)
        }

    /**
     * A close click becomes CloseClicked carrying the error type, and a submit click becomes Retry
     * with the type dropped. Contact-us clicks do nothing.
     */
    private inner class ErrorListener : AuthErrorResultListener.Common {
        override fun onCloseClicked(type: AuthErrorType) {
            actions.accept(KeycloakStatusPresenter.Action.CloseClicked(type))
        }

        override fun onContactUsClicked(type: AuthErrorType) {}

        override fun onSubmitClicked(type: AuthErrorType) {
            actions.accept(KeycloakStatusPresenter.Action.Retry)
        }
    }

    /**
     * State is ignored; the screen changes only through events.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun render(state: KeycloakStatusPresenter.State) {
    }

    override fun handle(event: KeycloakStatusPresenter.Event) {
        when (event) {
            is KeycloakStatusPresenter.Event.OpenContactUs -> {
                // The event URL opens with ACTION_VIEW. startActivity throws
                // ActivityNotFoundException if no app can handle it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                startActivity(intent)
            }

            is KeycloakStatusPresenter.Event.OpenErrorScreen -> handleOpenError(event)
        }
    }

    private fun handleOpenError(event: KeycloakStatusPresenter.Event.OpenErrorScreen) {
        val status = event.status

        // For example, NoConnection opens the no-connection dialog. Success with SmsLimitExceeded
        // opens the SMS-limit dialog using the timeout from the event. Other success statuses and
        // Loading open nothing. Every dialog reports the AUTH_PHONE feedback source.
        when (status) {
            KeycloakStatusPresenter.CheckStatusState.Error.NoConnection ->
                openError(
                    AuthErrorConfig.noConnection(
                        appFeedbackSource = AuthFeedbackSource.AUTH_PHONE
                    )
                )

            KeycloakStatusPresenter.CheckStatusState.Error.UnknownError ->
                openError(
                    AuthErrorConfig.unknownError(
                        appFeedbackSource = AuthFeedbackSource.AUTH_PHONE
                    )
                )

            is KeycloakStatusPresenter.CheckStatusState.Success -> {
                when (status.status) {
                    CheckRegistrationStatusInteractor.RegistrationStatus.SmsLimitExceeded -> {
                        openError(
                            AuthErrorConfig.smsLimitExceeded(
                                context = requireContext(),
                                smsLimitExceededTimeout = event.smsLimitExceededTimeout,
                                appFeedbackSource = AuthFeedbackSource.AUTH_PHONE
                            )
                        )
                    }
                    else -> Unit
                }
            }
            KeycloakStatusPresenter.CheckStatusState.Loading -> Unit
        }
    }

    /**
     * The dialog is added to this fragment's child manager, tagged with its simple class name.
     */
    private fun openError(errorConfig: CommonErrorConfig) {
        ModalAuthErrorFragment.getNewInstance(errorConfig)
            .show(childFragmentManager, ModalAuthErrorFragment::class.java.simpleName)
    }

    companion object {
        /**
         * The provider is written into the arguments before the fragment is attached. Null is
         * accepted.
         */
        fun getNewInstance(identityProvider: IdentityProvider?) =
            KeycloakStatusFragment().apply {
                this.identityProvider = identityProvider
            }
    }
}
