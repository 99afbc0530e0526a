package com.yandex.dalveto.androidapp.resources;

import b.a.b_2;

import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;

import javax.a.a_2;

/**
 * Each get() asks the provider for a TaxesHandler and wraps it in a new MutableWorkerFields.
 */
public final class MutableWorkerFields_Factory implements b_2<MutableWorkerFields> {
  private final a_2<TaxesHandler> taxesHandlerProvider;

  public MutableWorkerFields_Factory(a_2<TaxesHandler> taxesHandlerProvider) {
    this.taxesHandlerProvider = taxesHandlerProvider;
  }

  @Override
  public MutableWorkerFields get() {
    return new MutableWorkerFields(taxesHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static b_2<MutableWorkerFields> create(a_2<TaxesHandler> taxesHandlerProvider) {
    return new MutableWorkerFields_Factory(taxesHandlerProvider);
  }
}
