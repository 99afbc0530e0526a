package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionDependenciesFactory;

import sf.d_2;
import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory implements e_2 {
  private final ProfileModule module;

  private final a_2 profileInteractorProvider;

  private final a_2 countryInteractorProvider;

  public ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory(ProfileModule module,
      a_2 profileInteractorProvider,
      a_2 countryInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public AreaSelectionDependenciesFactory get() {
    // Both interactor providers go through d_2.a instead of get(), so this call fetches neither
    // interactor itself. The module method receives rf.a_2 wrappers rather than values.
    return provideProfileAreaSelectionDependenciesFactory(module, d_2.a(profileInteractorProvider), d_2.a(countryInteractorProvider));
  }

  /**
   * The two a_2 parameters share one type, so swapping them still compiles. Keep the profile
   * provider first and the country provider second here, in the constructor and in the static
   * method.
   */
  public static ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory create(
      ProfileModule module, a_2 profileInteractorProvider,
      a_2 countryInteractorProvider) {
    return new ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory(module, profileInteractorProvider, countryInteractorProvider);
  }

  public static AreaSelectionDependenciesFactory provideProfileAreaSelectionDependenciesFactory(
      ProfileModule instance, rf.a_2 profileInteractorProvider,
      rf.a_2 countryInteractorProvider) {
    return (AreaSelectionDependenciesFactory) i_2.e(instance.provideProfileAreaSelectionDependenciesFactory(profileInteractorProvider, countryInteractorProvider));
  }
}
