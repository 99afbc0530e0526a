/*
 * Dagger factory for SendMailUtils. get() builds a new instance on each call, using whatever
 * Worker the provider returns at that moment; newSendMailUtils builds one from a Worker that is
 * already at hand.
 */
package com.yandex.dalveto.androidapp.utils;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.Worker;

import javax.inject.Provider;

public final class SendMailUtils_Factory implements Factory<SendMailUtils> {
  private final Provider<Worker> workerProvider;

  public SendMailUtils_Factory(Provider<Worker> workerProvider) {
    this.workerProvider = workerProvider;
  }

  @Override
  public SendMailUtils get() {
    return new SendMailUtils(workerProvider.get());
  }

  public static Factory<SendMailUtils> create(Provider<Worker> workerProvider) {
    return new SendMailUtils_Factory(workerProvider);
  }

  /** Proxies {@link SendMailUtils#SendMailUtils} */
  public static SendMailUtils newSendMailUtils(Worker worker) {
    return new SendMailUtils(worker);
  }
}
