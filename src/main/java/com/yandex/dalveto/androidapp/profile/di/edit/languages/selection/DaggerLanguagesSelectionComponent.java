/*
 * Wires the language-selection fragment used in profile editing. The Builder requires a
 * LanguagesSelectionModule and a LanguagesSelectionDeps, and LanguagesSelectionComponentImpl
 * builds a cached presenter provider from the deps' LanguagesInteractor and Router. The view model
 * factory is not cached: each injection builds a new single-entry ImmutableMap keyed by
 * LanguagesSelectionPresenter.class and wraps it in a new ya.ViewModelFactory. Because every map
 * holds the same presenter provider, all of those factories resolve to one presenter instance.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.selection;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionDeps;
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionModule;
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionModule_ProvidePresenterFactory;
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection.ProfileEditLanguagesSelectionFragment;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection.ProfileEditLanguagesSelectionFragment_MembersInjector;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ya.ViewModelFactory;

public final class DaggerLanguagesSelectionComponent {
  private DaggerLanguagesSelectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LanguagesSelectionModule languagesSelectionModule;

    private LanguagesSelectionDeps languagesSelectionDeps;

    private Builder() {
    }

    public Builder languagesSelectionModule(LanguagesSelectionModule languagesSelectionModule) {
      // Null is rejected when the setter is called, so build() only needs to check that the setter
      // ran.
      this.languagesSelectionModule = Preconditions.checkNotNull(languagesSelectionModule);
      return this;
    }

    public Builder languagesSelectionDeps(LanguagesSelectionDeps languagesSelectionDeps) {
      this.languagesSelectionDeps = Preconditions.checkNotNull(languagesSelectionDeps);
      return this;
    }

    public LanguagesSelectionComponent build() {
      // Either missing requirement throws here, before any provider is wired.
      Preconditions.checkBuilderRequirement(languagesSelectionModule, LanguagesSelectionModule.class);
      Preconditions.checkBuilderRequirement(languagesSelectionDeps, LanguagesSelectionDeps.class);
      return new LanguagesSelectionComponentImpl(languagesSelectionModule, languagesSelectionDeps);
    }
  }

  private static final class LanguagesSelectionComponentImpl implements LanguagesSelectionComponent {
    private final LanguagesSelectionComponentImpl languagesSelectionComponentImpl = this;

    private Provider getLanguagesInteractorProvider;

    private Provider getRouterProvider;

    private Provider providePresenterProvider;

    private LanguagesSelectionComponentImpl(LanguagesSelectionModule languagesSelectionModule,
        LanguagesSelectionDeps languagesSelectionDeps) {

      initialize(languagesSelectionModule, languagesSelectionDeps);

    }

    private void initialize(final LanguagesSelectionModule languagesSelectionModule,
        final LanguagesSelectionDeps languagesSelectionDeps) {
      // These two adapters must be assigned before the presenter factory on the line after them
      // captures them.
      this.getLanguagesInteractorProvider = new GetLanguagesInteractorProvider(languagesSelectionDeps);
      this.getRouterProvider = new GetRouterProvider(languagesSelectionDeps);
      // DoubleCheck caches the presenter for the component's lifetime, and every map built below
      // reuses this one field, so repeated injections share a single presenter.
      this.providePresenterProvider = DoubleCheck.provider(LanguagesSelectionModule_ProvidePresenterFactory.create(languagesSelectionModule, getLanguagesInteractorProvider, getRouterProvider));
    }

    @Override
    public void inject(ProfileEditLanguagesSelectionFragment fragment) {
      injectProfileEditLanguagesSelectionFragment(fragment);
    }

    private ProfileEditLanguagesSelectionFragment injectProfileEditLanguagesSelectionFragment(
        ProfileEditLanguagesSelectionFragment instance) {
      // viewModelFactory() runs on every injection, so two injected fragments get distinct
      // ViewModelFactory objects backed by the same presenter provider.
      ProfileEditLanguagesSelectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Builds a fresh, unmodifiable one-entry map on each call; adding another presenter to this
      // component means adding another key and provider pair here.
      return ImmutableMap.of(LanguagesSelectionPresenter.class, providePresenterProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory is allocated per call; only the presenter behind it is shared.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Adapts LanguagesSelectionDeps.getLanguagesInteractor to Provider; the deps are asked again
     * on each get(), and a null return throws.
     */
    private static final class GetLanguagesInteractorProvider implements Provider {
      private final LanguagesSelectionDeps languagesSelectionDeps;

      GetLanguagesInteractorProvider(LanguagesSelectionDeps languagesSelectionDeps) {
        this.languagesSelectionDeps = languagesSelectionDeps;
      }

      @Override
      public LanguagesInteractor get() {
        LanguagesInteractor result = languagesSelectionDeps.getLanguagesInteractor();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Same adapter for the deps' Router, queried on each get(), with a null return rejected.
     */
    private static final class GetRouterProvider implements Provider {
      private final LanguagesSelectionDeps languagesSelectionDeps;

      GetRouterProvider(LanguagesSelectionDeps languagesSelectionDeps) {
        this.languagesSelectionDeps = languagesSelectionDeps;
      }

      @Override
      public Router get() {
        Router result = languagesSelectionDeps.getRouter();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }
  }
}
