/*
 * Dagger factory for TaxesInfoApiRequests; get() asks the Context provider each time and builds a
 * new instance, and newTaxesInfoApiRequests does the same from a ready Context, reaching the
 * package-private constructor from within this package.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesInfoApiRequests_Factory implements Factory<TaxesInfoApiRequests> {
  private final Provider<Context> contextProvider;

  public TaxesInfoApiRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaxesInfoApiRequests get() {
    return new TaxesInfoApiRequests(contextProvider.get());
  }

  public static Factory<TaxesInfoApiRequests> create(Provider<Context> contextProvider) {
    return new TaxesInfoApiRequests_Factory(contextProvider);
  }

  public static TaxesInfoApiRequests newTaxesInfoApiRequests(final Context context) {
    return new TaxesInfoApiRequests(context);
  }
}
