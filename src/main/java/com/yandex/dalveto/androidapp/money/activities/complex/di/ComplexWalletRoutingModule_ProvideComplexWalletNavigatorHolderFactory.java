/*
 * Produces a ComplexWalletNavigationHolder by giving the routing module a
 * ComplexWalletCiceroneWrapper obtained from wraperProvider. get first resolves the wrapper, then
 * calls the module's provideComplexWalletNavigatorHolder, and a null result throws.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di;

import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletCiceroneWrapper;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletNavigationHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory implements Factory<ComplexWalletNavigationHolder> {
  private final ComplexWalletRoutingModule module;

  /**
   * Asked for a wrapper on every get. Whether repeated holders share one wrapper depends on this
   * provider's binding, not on the factory.
   */
  private final Provider<ComplexWalletCiceroneWrapper> wraperProvider;

  public ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory(
      ComplexWalletRoutingModule module, Provider<ComplexWalletCiceroneWrapper> wraperProvider) {
    this.module = module;
    this.wraperProvider = wraperProvider;
  }

  @Override
  public ComplexWalletNavigationHolder get() {
    // The wrapper is resolved before the module is called, so a failure inside wraperProvider
    // surfaces here before any holder is built.
    return provideComplexWalletNavigatorHolder(module, wraperProvider.get());
  }

  public static ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory create(
      ComplexWalletRoutingModule module, Provider<ComplexWalletCiceroneWrapper> wraperProvider) {
    return new ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory(module, wraperProvider);
  }

  public static ComplexWalletNavigationHolder provideComplexWalletNavigatorHolder(
      ComplexWalletRoutingModule instance, ComplexWalletCiceroneWrapper wraper) {
    // checkNotNullFromProvides turns a null holder from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideComplexWalletNavigatorHolder(wraper));
  }
}
