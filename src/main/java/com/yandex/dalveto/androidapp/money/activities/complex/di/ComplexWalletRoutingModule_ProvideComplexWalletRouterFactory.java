/*
 * Provides the Router for the complex wallet flow by passing a wrapper from wraperProvider into
 * the routing module's provideComplexWalletRouter. get resolves the wrapper first, then the module
 * builds the Router, and a null result throws.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di;

import com.github.terrakok.cicerone.Router;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletCiceroneWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory implements Factory<Router> {
  private final ComplexWalletRoutingModule module;

  /**
   * Queried anew on each get. Repeated Routers come from the same wrapper only if this provider
   * hands back a shared instance.
   */
  private final Provider<ComplexWalletCiceroneWrapper> wraperProvider;

  public ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory(
      ComplexWalletRoutingModule module, Provider<ComplexWalletCiceroneWrapper> wraperProvider) {
    this.module = module;
    this.wraperProvider = wraperProvider;
  }

  @Override
  public Router get() {
    // Nothing is stored between calls, so each get goes through the provider and the module again.
    return provideComplexWalletRouter(module, wraperProvider.get());
  }

  public static ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory create(
      ComplexWalletRoutingModule module, Provider<ComplexWalletCiceroneWrapper> wraperProvider) {
    return new ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory(module, wraperProvider);
  }

  public static Router provideComplexWalletRouter(
      ComplexWalletRoutingModule instance, ComplexWalletCiceroneWrapper wraper) {
    // A null Router from the module raises a NullPointerException here rather than reaching the
    // code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideComplexWalletRouter(wraper));
  }
}
