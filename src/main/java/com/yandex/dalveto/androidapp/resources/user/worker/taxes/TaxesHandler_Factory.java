/*
 * Dagger factory that builds a TaxesHandler from the provided Context; get() creates a new
 * instance each call, so single-instance behaviour comes from the component using it.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesHandler_Factory implements Factory<TaxesHandler> {
  private final Provider<Context> contextProvider;

  public TaxesHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaxesHandler get() {
    return new TaxesHandler(contextProvider.get());
  }

  public static Factory<TaxesHandler> create(Provider<Context> contextProvider) {
    return new TaxesHandler_Factory(contextProvider);
  }
}
