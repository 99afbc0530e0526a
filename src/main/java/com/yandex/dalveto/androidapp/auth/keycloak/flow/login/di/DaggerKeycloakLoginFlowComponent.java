/*
 * Wires the Keycloak login flow for Dagger: a Builder takes KeycloakLoginFlowDependencies and
 * build creates a component serving flow-local objects and forwarding the rest to those
 * dependencies. initialize chains providers: a cached SavedStateHandler feeds a cached Cicerone,
 * which feeds the router; logout listener, auth service and user manager from the dependencies
 * feed a cached logout interactor; router, logout interactor and state handler feed the cached
 * KeycloakLoginFlowInteractor. Every listener getter wraps that one interactor through a module
 * method. Pass-through getters query the dependencies on each call and fail on null.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import auth.AuthSupportInteractor;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import keycloak.AppProperties;
import keycloak.HttpUrlFactories;
import keycloak.KeycloakAuthService;

import q.AuthFlow;

import auth.LoginListener;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

public final class DaggerKeycloakLoginFlowComponent {
  private DaggerKeycloakLoginFlowComponent() {
  }

  public static KeycloakLoginFlowComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements KeycloakLoginFlowComponent.Builder {
    private KeycloakLoginFlowDependencies keycloakLoginFlowDependencies;

    @Override
    public Builder dependencies(KeycloakLoginFlowDependencies dependencies) {
      // Null is rejected at once with NullPointerException, so the builder never holds a null
      // dependencies object.
      this.keycloakLoginFlowDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public KeycloakLoginFlowComponent build() {
      // Throws IllegalStateException when dependencies was not supplied before build is called.
      Preconditions.checkBuilderRequirement(keycloakLoginFlowDependencies, KeycloakLoginFlowDependencies.class);
      return new KeycloakLoginFlowComponentImpl(keycloakLoginFlowDependencies);
    }
  }

  /**
   * Holds the dependencies and the provider graph; cached providers live as long as this object,
   * so a new component gets its own interactor, Cicerone and saved-state handler.
   */
  private static final class KeycloakLoginFlowComponentImpl implements KeycloakLoginFlowComponent {
    private final KeycloakLoginFlowDependencies keycloakLoginFlowDependencies;

    private final KeycloakLoginFlowComponentImpl keycloakLoginFlowComponentImpl = this;

    /**
     * Wrapped in DoubleCheck: the first get creates the handler and later calls return that same
     * object for this component.
     */
    private Provider<SavedStateHandler> provideSavedStateHandlerProvider;

    /**
     * Declared without a type argument, so getNavigatorHolder casts its value to Cicerone.
     */
    private Provider ciceroneProvider;

    /**
     * Not cached itself: each get goes through the router factory again, always using the one
     * cached Cicerone.
     */
    private Provider routerProvider;

    private Provider<LogoutListener> getLogoutListenerProvider;

    private Provider<KeycloakAuthService> getKeycloakAuthServiceProvider;

    private Provider<UserManager> getUserManagerProvider;

    /**
     * Cached, so the logout listener, auth service and user manager are read from the dependencies
     * only once, when the logout interactor is first built.
     */
    private Provider logoutInteractorProvider;

    /**
     * Cached; this single interactor backs getInteractor and all of the listener getters below.
     */
    private Provider<KeycloakLoginFlowInteractor> interactorProvider;

    /**
     * Dependencies are stored before initialize runs; initialize itself reads only its parameter.
     */
    private KeycloakLoginFlowComponentImpl(KeycloakLoginFlowDependencies keycloakLoginFlowDependenciesParam) {
      this.keycloakLoginFlowDependencies = keycloakLoginFlowDependenciesParam;
      initialize(keycloakLoginFlowDependenciesParam);
    }

    /**
     * Order matters: each create call captures provider fields already assigned, so a provider
     * must be set up before anything that takes it. Moving the interactor line above the router
     * line, for example, would hand the factory a null provider that fails on first get. Nothing
     * is constructed here; objects appear only when a provider's get is first called.
     */
    private void initialize(final KeycloakLoginFlowDependencies keycloakLoginFlowDependenciesParam) {
      this.provideSavedStateHandlerProvider = DoubleCheck.provider(KeycloakLoginFlowModule_ProvideSavedStateHandlerFactory.create());
      this.ciceroneProvider = DoubleCheck.provider(KeycloakLoginFlowModule_CiceroneFactory.create(provideSavedStateHandlerProvider));
      this.routerProvider = KeycloakLoginFlowModule_RouterFactory.create(ciceroneProvider);
      // These three adapters turn dependency getters into providers that the logout interactor
      // factory can accept.
      this.getLogoutListenerProvider = new GetLogoutListenerProvider(keycloakLoginFlowDependenciesParam);
      this.getKeycloakAuthServiceProvider = new GetKeycloakAuthServiceProvider(keycloakLoginFlowDependenciesParam);
      this.getUserManagerProvider = new GetUserManagerProvider(keycloakLoginFlowDependenciesParam);
      this.logoutInteractorProvider = DoubleCheck.provider(KeycloakLoginFlowModule_LogoutInteractorFactory.create(getLogoutListenerProvider, getKeycloakAuthServiceProvider, getUserManagerProvider));
      // The interactor receives the same cached SavedStateHandler that getSavedStateHandler
      // returns, so both sides see one saved state.
      this.interactorProvider = DoubleCheck.provider(KeycloakLoginFlowModule_InteractorFactory.create(routerProvider, logoutInteractorProvider, provideSavedStateHandlerProvider));
    }

    @Override
    public SavedStateHandler getSavedStateHandler() {
      return provideSavedStateHandlerProvider.get();
    }

    @Override
    public NavigatorHolder getNavigatorHolder() {
      // The navigator holder is taken from the cached Cicerone on each call, so it belongs to the
      // same Cicerone the router comes from.
      return KeycloakLoginFlowModule_NavigatorHolderFactory.navigatorHolder((Cicerone) ciceroneProvider.get());
    }

    @Override
    public KeycloakLoginFlowInteractor getInteractor() {
      // The first call builds the interactor and, through it, the router, logout interactor and
      // state handler; later calls return the same instance.
      return interactorProvider.get();
    }

    @Override
    public AuthErrorResultListener.PhoneDuplication getPhoneDuplicationResultListener() {
      // Each listener getter runs its module method again on the one cached interactor, and a null
      // result throws NullPointerException, so all listeners from this component act on the same
      // interactor.
      return KeycloakLoginFlowModule_PhoneDuplicationListenerFactory.phoneDuplicationListener(interactorProvider.get());
    }

    @Override
    public AuthErrorResultListener.AccountWasBanned getAccountWasBannedResultListener() {
      return KeycloakLoginFlowModule_AccountWasBannedListenerFactory.accountWasBannedListener(interactorProvider.get());
    }

    @Override
    public AuthErrorResultListener.SomethingWentWrong getSomethingWentWrongResultListener() {
      return KeycloakLoginFlowModule_SomethingWentWrongListenerFactory.somethingWentWrongListener(interactorProvider.get());
    }

    @Override
    public KeycloakInitLoginFlowPresenter.Listener getKeycloakInitLoginFlowListener() {
      return KeycloakLoginFlowModule_InitLoginFlowListenerFactory.initLoginFlowListener(interactorProvider.get());
    }

    @Override
    public AuthFlow.AuthListener getKeycloakAuthListener() {
      return KeycloakLoginFlowModule_AuthListenerFactory.authListener(interactorProvider.get());
    }

    @Override
    public KeycloakStatusResultListener getResultListener() {
      return KeycloakLoginFlowModule_StatusListenerFactory.statusListener(interactorProvider.get());
    }

    @Override
    public PhoneResultListener getInputPhoneResultListener() {
      return KeycloakLoginFlowModule_InputPhoneListenerFactory.inputPhoneListener(interactorProvider.get());
    }

    @Override
    public SmsVerificationResultListener getSmsVerificationResultListener() {
      return KeycloakLoginFlowModule_ProvideSmsVerificationResultListenerFactory.provideSmsVerificationResultListener(interactorProvider.get());
    }

    @Override
    public KeycloakSocialListStep.ChooseIdentityProviderListener getChooseIdentityProviderListener() {
      return KeycloakLoginFlowModule_ChooseIdentityProviderListenerFactory.chooseIdentityProviderListener(interactorProvider.get());
    }

    @Override
    public SynchronousDataInitializer getSyncronousDataInitializer() {
      // From here the pass-through getters ask the dependencies on each call, caching nothing, and
      // throw NullPointerException if a dependency returns null.
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getSyncronousDataInitializer());
    }

    @Override
    public EnvInteractor getEnvInteractor() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getEnvInteractor());
    }

    @Override
    public LoginMetadataRepository getLoginMetadataRepository() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getLoginMetadataRepository());
    }

    @Override
    public UserManager getUserManager() {
      // Also reachable through getUserManagerProvider; both paths read the same dependencies
      // getter, but the logout interactor keeps the value it got when first built.
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getUserManager());
    }

    @Override
    public KeycloakAuthService getKeycloakAuthService() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getKeycloakAuthService());
    }

    @Override
    public ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig.Builder.Factory getKeycloakAuthErrorConfigBuilderFactory() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getKeycloakAuthErrorConfigBuilderFactory());
    }

    @Override
    public DateTimeProvider getDateTimeProvider() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getDateTimeProvider());
    }

    @Override
    public LoginListener getLoginListener() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getLoginListener());
    }

    @Override
    public AuthSupportInteractor getAuthSupportInteractor() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getAuthSupportInteractor());
    }

    @Override
    public PlatformVersionService getPlatformVersionService() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getPlatformVersionService());
    }

    @Override
    public RetentionTracker getRetentionTracker() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getRetentionTracker());
    }

    @Override
    public IdentityProviderParser getIdentityProviderParser() {
      // Unlike the other getters, this builds a new IdentityProviderParser on every call from the
      // dependencies' environment utils, which must not be null.
      return new IdentityProviderParser(Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getEnvironmentUtils()));
    }

    @Override
    public HttpUrlFactories getKeycloakHttpUrlFactory() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getKeycloakHttpUrlFactory());
    }

    @Override
    public StringsProvider getStringsProvider() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getStringsProvider());
    }

    @Override
    public AppProperties getKeycloakProperties() {
      return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getKeycloakProperties());
    }

    /**
     * Adapter letting module factories take the logout listener as a Provider; each get re-reads
     * the dependencies, and a null return throws.
     */
    private static final class GetLogoutListenerProvider implements Provider<LogoutListener> {
      private final KeycloakLoginFlowDependencies keycloakLoginFlowDependencies;

      GetLogoutListenerProvider(KeycloakLoginFlowDependencies keycloakLoginFlowDependencies) {
        this.keycloakLoginFlowDependencies = keycloakLoginFlowDependencies;
      }

      @Override
      public LogoutListener get() {
        return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getLogoutListener());
      }
    }

    /**
     * Same adapter pattern for the auth service, feeding the logout interactor factory.
     */
    private static final class GetKeycloakAuthServiceProvider implements Provider<KeycloakAuthService> {
      private final KeycloakLoginFlowDependencies keycloakLoginFlowDependencies;

      GetKeycloakAuthServiceProvider(KeycloakLoginFlowDependencies keycloakLoginFlowDependencies) {
        this.keycloakLoginFlowDependencies = keycloakLoginFlowDependencies;
      }

      @Override
      public KeycloakAuthService get() {
        return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getKeycloakAuthService());
      }
    }

    /**
     * Same adapter pattern for the user manager, the third input of the logout interactor factory.
     */
    private static final class GetUserManagerProvider implements Provider<UserManager> {
      private final KeycloakLoginFlowDependencies keycloakLoginFlowDependencies;

      GetUserManagerProvider(KeycloakLoginFlowDependencies keycloakLoginFlowDependencies) {
        this.keycloakLoginFlowDependencies = keycloakLoginFlowDependencies;
      }

      @Override
      public UserManager get() {
        return Preconditions.checkNotNullFromComponent(keycloakLoginFlowDependencies.getUserManager());
      }
    }
  }
}
