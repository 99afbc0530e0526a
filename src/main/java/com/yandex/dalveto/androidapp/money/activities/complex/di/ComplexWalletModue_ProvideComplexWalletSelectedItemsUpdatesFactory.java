/*
 * Supplies ComplexWalletSelectedItemsUpdates to Dagger by calling the module's no-argument provide
 * method. get and the static helper both end in that single call, so they share the same null
 * check.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di;

import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory implements Factory<ComplexWalletSelectedItemsUpdates> {
  private final ComplexWalletModue module;

  public ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory(
      ComplexWalletModue module) {
    this.module = module;
  }

  @Override
  public ComplexWalletSelectedItemsUpdates get() {
    // Delegates to the static helper. The factory keeps no result, so every get calls the module
    // again.
    return provideComplexWalletSelectedItemsUpdates(module);
  }

  public static ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory create(
      ComplexWalletModue module) {
    return new ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory(module);
  }

  public static ComplexWalletSelectedItemsUpdates provideComplexWalletSelectedItemsUpdates(
      ComplexWalletModue instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideComplexWalletSelectedItemsUpdates());
  }
}
