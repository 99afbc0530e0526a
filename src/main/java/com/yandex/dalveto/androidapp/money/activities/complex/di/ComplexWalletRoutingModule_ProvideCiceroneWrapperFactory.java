/*
 * Hands Dagger a ComplexWalletCiceroneWrapper by calling the routing module's no-argument
 * provideCiceroneWrapper, and rejects a null result.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di;

import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletCiceroneWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory implements Factory<ComplexWalletCiceroneWrapper> {
  private final ComplexWalletRoutingModule module;

  public ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory(
      ComplexWalletRoutingModule module) {
    this.module = module;
  }

  @Override
  public ComplexWalletCiceroneWrapper get() {
    // Goes through the static helper so that get and direct callers hit the same null check. No
    // result is cached, so every call reaches the module.
    return provideCiceroneWrapper(module);
  }

  public static ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory create(
      ComplexWalletRoutingModule module) {
    return new ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory(module);
  }

  public static ComplexWalletCiceroneWrapper provideCiceroneWrapper(
      ComplexWalletRoutingModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing null on to
    // the navigation factories that consume the wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideCiceroneWrapper());
  }
}
