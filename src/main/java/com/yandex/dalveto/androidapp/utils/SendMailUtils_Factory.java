package com.yandex.dalveto.androidapp.utils;

import b.a.b_2;

import com.yandex.dalveto.androidapp.resources.Worker;

import javax.a.a_2;

/**
 * Every get() builds a new SendMailUtils, taking the worker from the provider at that moment.
 */
public final class SendMailUtils_Factory implements b_2<SendMailUtils> {
  private final a_2<Worker> workerProvider;

  public SendMailUtils_Factory(a_2<Worker> workerProvider) {
    this.workerProvider = workerProvider;
  }

  @Override
  public SendMailUtils get() {
    return new SendMailUtils(workerProvider.get());
  }

  public static b_2<SendMailUtils> create(a_2<Worker> workerProvider) {
    return new SendMailUtils_Factory(workerProvider);
  }

  /** Proxies {@link SendMailUtils#SendMailUtils} */
  public static SendMailUtils newSendMailUtils(Worker worker) {
    // Builds directly from a given worker, bypassing any provider.
    return new SendMailUtils(worker);
  }
}
