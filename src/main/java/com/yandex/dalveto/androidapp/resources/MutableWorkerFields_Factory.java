package com.yandex.dalveto.androidapp.resources;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a TaxesHandler and wraps it in a new MutableWorkerFields.
 */
public final class MutableWorkerFields_Factory implements Factory<MutableWorkerFields> {
  private final Provider<TaxesHandler> taxesHandlerProvider;

  public MutableWorkerFields_Factory(Provider<TaxesHandler> taxesHandlerProvider) {
    this.taxesHandlerProvider = taxesHandlerProvider;
  }

  @Override
  public MutableWorkerFields get() {
    return new MutableWorkerFields(taxesHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<MutableWorkerFields> create(Provider<TaxesHandler> taxesHandlerProvider) {
    return new MutableWorkerFields_Factory(taxesHandlerProvider);
  }
}
