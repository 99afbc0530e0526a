/*
 * Builds the object graph for the language-completion fragment. The Builder collects a
 * CompletionModule and a CompletionDeps, and build() creates CompletionComponentImpl, which wires
 * all of its providers once in initialize. The interactor and router from CompletionDeps feed the
 * presenter factory. Its cached presenter sits in a one-entry map keyed by
 * CompletionPresenter.class, and that map feeds a cached ViewModelProvider.Factory, which inject()
 * hands to the fragment.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.completion;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion.CompletionFragment;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion.CompletionFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion.CompletionPresenter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

public final class DaggerCompletionComponent {
  private DaggerCompletionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CompletionModule completionModule;

    private CompletionDeps completionDeps;

    private Builder() {
    }

    public Builder completionModule(CompletionModule completionModule) {
      // Null is rejected when the setter is called, so build() only has to check that each setter
      // ran.
      this.completionModule = Preconditions.checkNotNull(completionModule);
      return this;
    }

    public Builder completionDeps(CompletionDeps completionDeps) {
      this.completionDeps = Preconditions.checkNotNull(completionDeps);
      return this;
    }

    public CompletionComponent build() {
      // A missing module or missing deps throws here, at build time, instead of surfacing later
      // during injection.
      Preconditions.checkBuilderRequirement(completionModule, CompletionModule.class);
      Preconditions.checkBuilderRequirement(completionDeps, CompletionDeps.class);
      return new CompletionComponentImpl(completionModule, completionDeps);
    }
  }

  private static final class CompletionComponentImpl implements CompletionComponent {
    private final CompletionComponentImpl completionComponentImpl = this;

    private Provider getUpdateWorkerInteractorProvider;

    private Provider getRouterProvider;

    private Provider providePresenterProvider;

    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider provideViewModelFactoryProvider;

    private CompletionComponentImpl(CompletionModule completionModule,
        CompletionDeps completionDeps) {

      initialize(completionModule, completionDeps);

    }

    private void initialize(final CompletionModule completionModule,
        final CompletionDeps completionDeps) {
      // Order matters: each later line captures provider fields assigned above it, so moving a
      // line earlier would pass null into a factory.
      this.getUpdateWorkerInteractorProvider = new GetUpdateWorkerInteractorProvider(completionDeps);
      this.getRouterProvider = new GetRouterProvider(completionDeps);
      // DoubleCheck makes the presenter a per-component singleton: the first get() calls
      // providePresenter, and later calls, including those through the map below, return that same
      // instance.
      this.providePresenterProvider = DoubleCheck.provider(CompletionModule_ProvidePresenterFactory.create(completionModule, getUpdateWorkerInteractorProvider, getRouterProvider));
      // The size hint of 1 matches the single put; a second presenter for this screen would need a
      // larger hint and another put with its own class key.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(1).put(CompletionPresenter.class, providePresenterProvider).build();
      this.provideViewModelFactoryProvider = DoubleCheck.provider(CompletionModule_ProvideViewModelFactoryFactory.create(completionModule, mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(CompletionFragment fragment) {
      injectCompletionFragment(fragment);
    }

    private CompletionFragment injectCompletionFragment(CompletionFragment instance) {
      // Every call goes through the DoubleCheck provider, so each fragment injected by one
      // component instance receives the same ViewModelProvider.Factory.
      CompletionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) provideViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts CompletionDeps.getUpdateWorkerInteractor to Provider; the deps are queried on each
     * get(), and a null return throws from checkNotNullFromComponent.
     */
    private static final class GetUpdateWorkerInteractorProvider implements Provider {
      private final CompletionDeps completionDeps;

      GetUpdateWorkerInteractorProvider(CompletionDeps completionDeps) {
        this.completionDeps = completionDeps;
      }

      @Override
      public UpdateWorkerInteractor get() {
        UpdateWorkerInteractor result = completionDeps.getUpdateWorkerInteractor();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Same adapter pattern for the Router held by CompletionDeps, with the same null check.
     */
    private static final class GetRouterProvider implements Provider {
      private final CompletionDeps completionDeps;

      GetRouterProvider(CompletionDeps completionDeps) {
        this.completionDeps = completionDeps;
      }

      @Override
      public Router get() {
        Router result = completionDeps.getRouter();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }
  }
}
