/*
 * Shows a list of sign-in identity providers as an MVI view. The presenter drives render for state
 * and handle for one-off events, and user clicks go back out as actions on the actions subject.
 * The presenter and savedStateHandler both come from the one component inside componentHolder, so
 * the first use of either builds that component. Saved state is restored before super.onCreate; on
 * save, presenter.saveState runs before the handler writes into the bundle. Load errors open a
 * modal error fragment, and its close and submit buttons come back through find as a RetryAuthList
 * action.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import viewmodels.lazyViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import authproviders.HiddenProviderDelegate
import authproviders.PrimaryProviderDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterConfig
import com.yandex.crowd.core.adapterdelegates.DelegatesAdapter
import com.yandex.crowd.core.adapterdelegates.buildAdapter
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.errors.CommonErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.social.di.KeycloakSocialListComponent
import com.yandex.dalveto.androidapp.auth.keycloak.social.di.KeycloakSocialListDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListError
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter.KeycloakMoreAuthProvidersAdapter
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.databinding.AuthKeycloakSocialListFragmentBinding
import delegates.lazyValue
import dependencies.AppDependencies
import dependencies.DependencyResolver
import dependencies.findDependency
import dependencies.requireDependencies
import links.setText
import timber.log.Timber
import io.reactivex.subjects.PublishSubject

class KeycloakSocialListFragment : Fragment(), MviView<KeycloakSocialListState, KeycloakSocialListEvent>, DependencyResolver {

    /**
     * The factory looks up KeycloakSocialListDependencies through requireDependencies, which
     * happens the first time componentHolder is read, and wraps the built component in a
     * ComponentHolder.
     */
    private val componentHolder: ComponentHolder<KeycloakSocialListComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val dependencies: KeycloakSocialListDependencies =
                    requireDependencies<KeycloakSocialListDependencies>()
                val component = KeycloakSocialListComponent.builder().dependencies(dependencies).build()
                return ComponentHolder(component) as T
            }
        },
        ComponentHolder::class.java,
        KeycloakSocialListComponent::class.java.name,
    )

    /**
     * This factory builds nothing itself: it returns the presenter owned by the component, so
     * reading presenter first forces componentHolder to resolve.
     */
    private val presenter: KeycloakSocialListPresenter by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                componentHolder.component.presenter as T
        },
        KeycloakSocialListPresenter::class.java,
        null,
    )

    /**
     * Reading this in onCreate is the first access, and that access creates the component.
     */
    private val savedStateHandler: SavedStateHandler by lazyValue {
        componentHolder.component.savedStateHandler
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window makes requireNotNull throw IllegalArgumentException.
     */
    private var _binding: AuthKeycloakSocialListFragmentBinding? = null
    private val binding: AuthKeycloakSocialListFragmentBinding get() = requireNotNull(_binding)

    /**
     * As a PublishSubject it replays nothing, so an action emitted while no one is subscribed is
     * lost.
     */
    override val actions: PublishSubject<KeycloakSocialListAction> = PublishSubject.create()

    /**
     * Built once per fragment instance and reused across view recreations. Both provider delegates
     * send the same AuthProviderChosen action, and the show-more row records analytics before it
     * asks to expand.
     */
    private val adapter: DelegatesAdapter by lazyValue {
        buildAdapter(
            AdapterConfig(),
            PrimaryProviderDelegate { actions.onNext(KeycloakSocialListAction.UiAction.AuthProviderChosen(it)) },
            HiddenProviderDelegate { actions.onNext(KeycloakSocialListAction.UiAction.AuthProviderChosen(it)) },
            KeycloakMoreAuthProvidersAdapter {
                AuthAnalytics.trackShowMoreIdentityProvidersClicked()
                actions.onNext(KeycloakSocialListAction.UiAction.ExpandProvidersList)
            },
        )
    }

    /**
     * A request for AuthErrorResultListener.Common gets a new ErrorListener each time, which
     * routes the error dialog's buttons into actions; any other class goes to findDependency.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? = when (clazz) {
        AuthErrorResultListener.Common::class.java -> ErrorListener()
        else -> findDependency(clazz)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before the presenter observer is added, so the
        // restored values are already in the handler when the presenter is attached.
        savedStateHandler.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AuthKeycloakSocialListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here to stop it staying
        // attached to a destroyed list.
        binding.providers.adapter = null
        super.onDestroyView()
        // Cleared after super so the binding is still usable while super.onDestroyView runs.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState")
        // The presenter must write its state into the handler before saveTo copies the handler
        // into outState; if the order were swapped, the bundle would miss the latest state.
        presenter.saveState()
        savedStateHandler.saveTo(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpProvidersList()
        setUpContactUs()
    }

    override fun render(state: KeycloakSocialListState) {
        // Loading and content are rendered separately, so the loader and the list can both be
        // visible at once.
        renderLoadingState(state)
        renderContentState(state)
    }

    override fun handle(event: KeycloakSocialListEvent) {
        when (event) {
            is KeycloakSocialListEvent.OpenContactUs -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.contactUsUrl))
                    startActivity(intent)
                } catch (e: Throwable) {
                    // The link is silently ignored when it can't be opened
                }
            }
            is KeycloakSocialListEvent.OpenError -> {
                handleOpenError(event)
            }
        }
    }

    private fun handleOpenError(event: KeycloakSocialListEvent.OpenError) {
        // NoConnection passes false and UnknownError passes true for showSupportButton; both get
        // their title and message from string resources.
        when (event.error) {
            KeycloakSocialListError.NoConnection -> {
                openError(
                    AuthErrorType.NO_CONNECTION,
                    false,
                    getString(R.string.key_cloak_auth_no_connection_title),
                    getString(R.string.key_cloak_auth_no_connection_message)
                )
            }
            KeycloakSocialListError.UnknownError -> {
                openError(
                    AuthErrorType.UNKNOWN,
                    true,
                    getString(R.string.key_cloak_auth_unknown_error_title),
                    getString(R.string.key_cloak_auth_unknown_error_message)
                )
            }
        }
    }

    private fun openError(errorType: AuthErrorType, showSupportButton: Boolean, title: CharSequence, message: CharSequence) {
        // The close button is always shown, and the generic support and contact-us buttons are
        // always hidden. This config has no support phone button, so showSupportButton goes unused.
        val config = CommonErrorConfig(
            showBackBtn = true,
            type = errorType,
            isDialog = true,
            errorTitle = title,
            errorMessage = message,
            appFeedbackSource = AuthFeedbackSource.AUTH_OPTIONS,
            showTvContactUs = false,
        )
        // The dialog is added through childFragmentManager under a fixed tag.
        ModalAuthErrorFragment.getNewInstance(config).show(childFragmentManager, "ModalAuthErrorFragment")
    }

    private fun renderContentState(state: KeycloakSocialListState) {
        // Hides the whole content group when the state reports itself empty.
        binding.contentGroup.isVisible = !state.isEmpty()
        // Example with 2 primary and 3 hidden providers: collapsed gives the 2 primary rows plus
        // the show-more row (3 items), and expanded gives all 5 rows with no show-more. With no
        // hidden providers, only the primary rows appear.
        val items =
            if (state.isExpanded) {
                (state.primaryProviders + state.hiddenProviders).toUiItems()
            } else if (state.hiddenProviders.isNotEmpty()) {
                state.primaryProviders.toUiItems() + KeycloakMoreAuthProvidersAdapter.ShowMoreProvidersItem
            } else {
                state.primaryProviders.toUiItems()
            }
        adapter.submitList(items)
    }

    private fun renderLoadingState(state: KeycloakSocialListState) {
        binding.loadingView.isVisible = state.isLoading
    }

    private fun setUpContactUs() {
        // A click on the link text emits OpenContactUs; the URL arrives later in the matching
        // event that handle opens.
        binding.tvContuctUs.setText(
            R.string.feature_auth_keycloak___key_cloak_auth_contuct_us_btn,
        ) {
            actions.onNext(KeycloakSocialListAction.UiAction.OpenContactUs)
        }
    }

    private fun setUpProvidersList() {
        binding.providers.adapter = adapter
    }

    companion object {
        /**
         * The fragment takes no arguments; all of its input comes from resolved dependencies and
         * saved state.
         */
        fun getNewInstance(): KeycloakSocialListFragment {
            return KeycloakSocialListFragment()
        }
    }

    /**
     * Close and submit both ask for the provider list to be loaded again.
     */
    private inner class ErrorListener : AuthErrorResultListener.Common {
        override fun onCloseClicked(errorType: AuthErrorType) {
            actions.onNext(KeycloakSocialListAction.UiAction.RetryAuthList)
        }

        override fun onSubmitClicked(errorType: AuthErrorType) {
            actions.onNext(KeycloakSocialListAction.UiAction.RetryAuthList)
        }

        override fun onContactUsClicked(errorType: AuthErrorType) {
            // Nothing to do on the social list screen
        }
    }
}
