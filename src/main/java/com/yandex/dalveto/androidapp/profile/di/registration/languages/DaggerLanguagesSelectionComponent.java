/*
 * Builds the dependency graph for the registration language-selection screen and fills in a
 * RegistrationLanguagesSelectionFragment. Callers get a Builder, supply both a
 * LanguagesSelectionModule and a RegistrationLanguagesSelectionDeps, and call build(). The
 * component then wires adapter providers that read the interactor and router from the deps into a
 * cached presenter provider. Each inject() hands the fragment a ViewModelFactory keyed by
 * LanguagesSelectionPresenter, plus a registration tracker read from the deps.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.languages;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionModule;
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionModule_ProvidePresenterFactory;
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.registration.languages.RegistrationLanguagesSelectionFragment;
import com.yandex.dalveto.androidapp.profile.presentation.registration.languages.RegistrationLanguagesSelectionFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ya.ViewModelFactory;

/**
 * Holds only the static builder() entry point; the private constructor keeps it from being
 * instantiated.
 */
public final class DaggerLanguagesSelectionComponent {
  private DaggerLanguagesSelectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LanguagesSelectionModule languagesSelectionModule;

    private RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps;

    private Builder() {
    }

    /**
     * Both setters throw NullPointerException at once when given null, so an explicit null fails
     * here rather than at build().
     */
    public Builder languagesSelectionModule(LanguagesSelectionModule languagesSelectionModule) {
      this.languagesSelectionModule = Preconditions.checkNotNull(languagesSelectionModule);
      return this;
    }

    public Builder registrationLanguagesSelectionDeps(RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps) {
      this.registrationLanguagesSelectionDeps = Preconditions.checkNotNull(registrationLanguagesSelectionDeps);
      return this;
    }

    public LanguagesSelectionComponent build() {
      // Neither input has a default. If either setter was never called, build() throws
      // IllegalStateException naming the missing class before any provider is wired.
      Preconditions.checkBuilderRequirement(languagesSelectionModule, LanguagesSelectionModule.class);
      Preconditions.checkBuilderRequirement(registrationLanguagesSelectionDeps, RegistrationLanguagesSelectionDeps.class);
      return new LanguagesSelectionComponentImpl(languagesSelectionModule, registrationLanguagesSelectionDeps);
    }
  }

  private static final class LanguagesSelectionComponentImpl implements LanguagesSelectionComponent {
    private final LanguagesSelectionComponentImpl languagesSelectionComponentImpl = this;

    /**
     * These adapter providers query the deps object on every get() and cache nothing themselves.
     */
    private Provider<LanguagesInteractor> getLanguagesInteractorProvider;

    private Provider<Router> getRouterProvider;

    private Provider<ViewModel> providePresenterProvider;

    /**
     * Kept as a field because injection reads the registration tracker straight from the deps each
     * time a fragment is injected.
     */
    private final RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps;

    private void initialize(final LanguagesSelectionModule languagesSelectionModule,
        final RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDepsParam) {
      this.getLanguagesInteractorProvider = new GetLanguagesInteractorProvider(registrationLanguagesSelectionDepsParam);
      this.getRouterProvider = new GetRouterProvider(registrationLanguagesSelectionDepsParam);
      // The adapter providers are assigned first because create() captures the provider references
      // passed to it, so assigning them later would hand it nulls. DoubleCheck memoizes the first
      // presenter built, so the interactor and router are read from the deps only once and later
      // injections share that same presenter.
      this.providePresenterProvider = DoubleCheck.provider(LanguagesSelectionModule_ProvidePresenterFactory.create(languagesSelectionModule, getLanguagesInteractorProvider, getRouterProvider));
    }

    private RegistrationLanguagesSelectionFragment injectRegistrationLanguagesSelectionFragment(
        RegistrationLanguagesSelectionFragment instance) {
      RegistrationLanguagesSelectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The tracker is fetched from the deps on every call, not cached, and a null return throws
      // NullPointerException.
      RegistrationLanguagesSelectionFragment_MembersInjector.injectRegistrationTracker(instance, Preconditions.checkNotNullFromComponent(registrationLanguagesSelectionDeps.getRegistrationTracker()));
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map holds one entry, from LanguagesSelectionPresenter to the memoized presenter
      // provider; no other ViewModel class is registered here.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LanguagesSelectionPresenter.class, providePresenterProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory is built on every injection, but each one wraps the same memoized
      // presenter provider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(RegistrationLanguagesSelectionFragment targetFragment) {
      injectRegistrationLanguagesSelectionFragment(targetFragment);
    }

    private LanguagesSelectionComponentImpl(LanguagesSelectionModule languagesSelectionModule,
        RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDepsParam) {

      this.registrationLanguagesSelectionDeps = registrationLanguagesSelectionDepsParam;
      initialize(languagesSelectionModule, registrationLanguagesSelectionDepsParam);
    }

    private static final class GetLanguagesInteractorProvider implements Provider<LanguagesInteractor> {
      private final RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps;

      GetLanguagesInteractorProvider(RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps) {
        this.registrationLanguagesSelectionDeps = registrationLanguagesSelectionDeps;
      }

      @Override
      public LanguagesInteractor get() {
        // checkNotNullFromComponent turns a null from the deps into a NullPointerException at the
        // point of use instead of passing null on to the presenter.
        return Preconditions.checkNotNullFromComponent(registrationLanguagesSelectionDeps.getLanguagesInteractor());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps;

      GetRouterProvider(RegistrationLanguagesSelectionDeps registrationLanguagesSelectionDeps) {
        this.registrationLanguagesSelectionDeps = registrationLanguagesSelectionDeps;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(registrationLanguagesSelectionDeps.getRouter());
      }
    }
  }
}
