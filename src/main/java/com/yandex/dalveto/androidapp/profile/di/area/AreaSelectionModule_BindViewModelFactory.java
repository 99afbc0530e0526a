/*
 * Adapts AreaSelectionModule.bindViewModel into a Dagger Factory of ViewModel. get resolves an
 * AreaSelectionDependenciesFactory and a ProfileRouter from their providers on every call and
 * hands both to the module method. The static bindViewModel wrapper serves both this instance path
 * and components that already hold the resolved values.
 */
package com.yandex.dalveto.androidapp.profile.di.area;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaSelectionModule_BindViewModelFactory implements Factory<ViewModel> {
  private final AreaSelectionModule module;

  private final Provider<AreaSelectionDependenciesFactory> factoryProvider;

  private final Provider<ProfileRouter> routerProvider;

  public AreaSelectionModule_BindViewModelFactory(AreaSelectionModule module,
      Provider<AreaSelectionDependenciesFactory> factoryProvider,
      Provider<ProfileRouter> routerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, factoryProvider.get(), routerProvider.get());
  }

  public static AreaSelectionModule_BindViewModelFactory create(AreaSelectionModule module,
      Provider<AreaSelectionDependenciesFactory> factoryProvider,
      Provider<ProfileRouter> routerProvider) {
    return new AreaSelectionModule_BindViewModelFactory(module, factoryProvider, routerProvider);
  }

  public static ViewModel bindViewModel(AreaSelectionModule instance,
      AreaSelectionDependenciesFactory factory, ProfileRouter router) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null ViewModel never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(factory, router));
  }
}
