package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionDependenciesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.Lazy;

public final class ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory implements Factory {
  private final ProfileModule module;

  private final Provider profileInteractorProvider;

  private final Provider countryInteractorProvider;

  public ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory(ProfileModule module,
      Provider profileInteractorProvider,
      Provider countryInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public AreaSelectionDependenciesFactory get() {
    // Both interactor providers go through DoubleCheck.lazy instead of get(), so this call fetches neither
    // interactor itself. The module method receives Lazy wrappers rather than values.
    return provideProfileAreaSelectionDependenciesFactory(module, DoubleCheck.lazy(profileInteractorProvider), DoubleCheck.lazy(countryInteractorProvider));
  }

  /**
   * The two Provider parameters share one type, so swapping them still compiles. Keep the profile
   * provider first and the country provider second here, in the constructor and in the static
   * method.
   */
  public static ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory create(
      ProfileModule module, Provider profileInteractorProvider,
      Provider countryInteractorProvider) {
    return new ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory(module, profileInteractorProvider, countryInteractorProvider);
  }

  public static AreaSelectionDependenciesFactory provideProfileAreaSelectionDependenciesFactory(
      ProfileModule instance, Lazy profileInteractorProvider,
      Lazy countryInteractorProvider) {
    return (AreaSelectionDependenciesFactory) Preconditions.checkNotNullFromProvides(instance.provideProfileAreaSelectionDependenciesFactory(profileInteractorProvider, countryInteractorProvider));
  }
}
