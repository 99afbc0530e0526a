/*
 * Wires the Keycloak social-list graph: the builder takes one KeycloakSocialListDependencies
 * object, and the component turns its getters into providers that feed the parser, loader,
 * latest-auth repository, step and presenter factories. Control runs from getPresenter() through
 * the presenter wrapper into the step wrapper, which in turn pulls the loader, repository,
 * saved-state handler and listener. The handler, step and presenter are each cached per component
 * instance, while the parser, loader and repository are built anew on each request. Outside
 * objects are read from the dependencies lazily, when a factory first asks for them.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProviderEntityListParser;
import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProviderEntityListParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProvidersLoader;
import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProvidersLoader_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakLatestAuthesRepository;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakLatestAuthesRepository_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import auth.AuthSupportInteractor;

public final class DaggerKeycloakSocialListComponent {
  private DaggerKeycloakSocialListComponent() {
  }

  /**
   * Returns a fresh builder, and dependencies(...) must be called on it before build(), or build()
   * throws.
   */
  public static KeycloakSocialListComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements KeycloakSocialListComponent.Builder {
    private KeycloakSocialListDependencies keycloakSocialListDependencies;

    @Override
    public KeycloakSocialListComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming KeycloakSocialListDependencies
      // when dependencies(...) was never called, so a component cannot exist without its source of
      // outside objects.
      Preconditions.checkBuilderRequirement(keycloakSocialListDependencies, KeycloakSocialListDependencies.class);
      return new KeycloakSocialListComponentImpl(keycloakSocialListDependencies);
    }

    @Override
    public Builder dependencies(KeycloakSocialListDependencies keycloakSocialListDependencies) {
      // A null argument is rejected here with NullPointerException instead of surfacing later from
      // build(); calling this twice keeps only the last object.
      this.keycloakSocialListDependencies = Preconditions.checkNotNull(keycloakSocialListDependencies);
      return this;
    }
  }

  private static final class KeycloakSocialListComponentImpl implements KeycloakSocialListComponent {
    private final KeycloakSocialListComponentImpl keycloakSocialListComponentImpl = this;

    private Provider<IdentityProviderParser> getIdentityProviderParserProvider;

    private Provider<KeycloakAuthProviderEntityListParser> keycloakAuthProviderEntityListParserProvider;

    private Provider<KeycloakAuthProvidersLoader> keycloakAuthProvidersLoaderProvider;

    private Provider<LoginMetadataRepository> getLoginMetadataRepositoryProvider;

    private Provider<KeycloakLatestAuthesRepository> keycloakLatestAuthesRepositoryProvider;

    private Provider<SavedStateHandler> savedStateHandlerProvider;

    private Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> getChooseIdentityProviderListenerProvider;

    private Provider<KeycloakSocialListStep> stepProvider;

    private Provider<AuthSupportInteractor> getAuthSupportInteractorProvider;

    private Provider<KeycloakSocialListPresenter> presenterProvider;

    private KeycloakSocialListComponentImpl(
        KeycloakSocialListDependencies keycloakSocialListDependenciesParam) {

      // All provider fields are set once here, and nothing in the shown code reassigns them
      // afterwards.
      initialize(keycloakSocialListDependenciesParam);

    }

    private void initialize(final KeycloakSocialListDependencies keycloakSocialListDependencies) {
      this.getIdentityProviderParserProvider = new GetIdentityProviderParserProvider(keycloakSocialListDependencies);
      // Order matters in this method: each create(...) captures the field's value at that moment,
      // so a provider must be assigned before any line that passes it on, or the downstream
      // factory would hold null and fail on its first get().
      this.keycloakAuthProviderEntityListParserProvider = KeycloakAuthProviderEntityListParser_Factory.create(getIdentityProviderParserProvider);
      this.keycloakAuthProvidersLoaderProvider = KeycloakAuthProvidersLoader_Factory.create(keycloakAuthProviderEntityListParserProvider);
      this.getLoginMetadataRepositoryProvider = new GetLoginMetadataRepositoryProvider(keycloakSocialListDependencies);
      // The repository is not wrapped in DoubleCheck, so each get() makes a new repository around
      // whatever the dependencies return.
      this.keycloakLatestAuthesRepositoryProvider = KeycloakLatestAuthesRepository_Factory.create(getLoginMetadataRepositoryProvider);
      // This one provider object feeds the step, the presenter and getSavedStateHandler(), so all
      // three draw from the same DoubleCheck.provider wrapper.
      this.savedStateHandlerProvider = DoubleCheck.provider(KeycloakSocialListModule_SavedStateHandlerFactory.create());
      this.getChooseIdentityProviderListenerProvider = new GetChooseIdentityProviderListenerProvider(keycloakSocialListDependencies);
      // The step is wrapped in DoubleCheck.provider too, and the presenter factory receives that wrapper
      // rather than the bare step factory.
      this.stepProvider = DoubleCheck.provider(KeycloakSocialListModule_StepFactory.create(keycloakAuthProvidersLoaderProvider, keycloakLatestAuthesRepositoryProvider, savedStateHandlerProvider, getChooseIdentityProviderListenerProvider));
      this.getAuthSupportInteractorProvider = new GetAuthSupportInteractorProvider(keycloakSocialListDependencies);
      // The presenter is cached as well, so repeated getPresenter() calls on one component return
      // the same presenter.
      this.presenterProvider = DoubleCheck.provider(KeycloakSocialListModule_PresenterFactory.create(stepProvider, getAuthSupportInteractorProvider, savedStateHandlerProvider));
    }

    @Override
    public KeycloakSocialListPresenter getPresenter() {
      // The first call triggers, in order, the step (the loader with its parser, then the
      // repository, handler and listener), then the support interactor, then the already cached
      // handler.
      return presenterProvider.get();
    }

    @Override
    public SavedStateHandler getSavedStateHandler() {
      // This may be called before getPresenter(); the handler is then built here, and the later
      // step and presenter reuse it.
      return savedStateHandlerProvider.get();
    }

    /**
     * Reads the parser from the dependencies on every get() and keeps no copy. The result passes
     * through Preconditions.checkNotNullFromComponent before it is returned.
     */
    private static final class GetIdentityProviderParserProvider implements Provider<IdentityProviderParser> {
      private final KeycloakSocialListDependencies keycloakSocialListDependencies;

      GetIdentityProviderParserProvider(KeycloakSocialListDependencies keycloakSocialListDependencies) {
        this.keycloakSocialListDependencies = keycloakSocialListDependencies;
      }

      @Override
      public IdentityProviderParser get() {
        return Preconditions.checkNotNullFromComponent(keycloakSocialListDependencies.getIdentityProviderParser());
      }
    }

    /**
     * Like the parser provider, this reads the repository from the dependencies on every get() and
     * fails with NullPointerException if it comes back null.
     */
    private static final class GetLoginMetadataRepositoryProvider implements Provider<LoginMetadataRepository> {
      private final KeycloakSocialListDependencies keycloakSocialListDependencies;

      GetLoginMetadataRepositoryProvider(KeycloakSocialListDependencies keycloakSocialListDependencies) {
        this.keycloakSocialListDependencies = keycloakSocialListDependencies;
      }

      @Override
      public LoginMetadataRepository get() {
        return Preconditions.checkNotNullFromComponent(keycloakSocialListDependencies.getLoginMetadataRepository());
      }
    }

    /**
     * The listener is read lazily, and only once per component, because its one consumer, the step
     * factory, sits behind DoubleCheck.
     */
    private static final class GetChooseIdentityProviderListenerProvider implements Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> {
      private final KeycloakSocialListDependencies keycloakSocialListDependencies;

      GetChooseIdentityProviderListenerProvider(
          KeycloakSocialListDependencies keycloakSocialListDependencies) {
        this.keycloakSocialListDependencies = keycloakSocialListDependencies;
      }

      @Override
      public KeycloakSocialListStep.ChooseIdentityProviderListener get() {
        return Preconditions.checkNotNullFromComponent(keycloakSocialListDependencies.getChooseIdentityProviderListener());
      }
    }

    /**
     * Only the cached presenter factory consumes this, so the interactor is read once per
     * component.
     */
    private static final class GetAuthSupportInteractorProvider implements Provider<AuthSupportInteractor> {
      private final KeycloakSocialListDependencies keycloakSocialListDependencies;

      GetAuthSupportInteractorProvider(
          KeycloakSocialListDependencies keycloakSocialListDependencies) {
        this.keycloakSocialListDependencies = keycloakSocialListDependencies;
      }

      @Override
      public AuthSupportInteractor get() {
        return Preconditions.checkNotNullFromComponent(keycloakSocialListDependencies.getAuthSupportInteractor());
      }
    }
  }
}
