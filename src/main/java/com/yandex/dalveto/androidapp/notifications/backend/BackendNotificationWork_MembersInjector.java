/*
 * Dagger members injector for BackendNotificationWork. create wraps a Worker provider, and
 * injectMembers asks that provider for a Worker and stores it in the instance's worker field
 * through injectWorker.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Worker;
import javax.inject.Provider;

public final class BackendNotificationWork_MembersInjector implements MembersInjector<BackendNotificationWork> {
  private final Provider<Worker> workerProvider;

  public BackendNotificationWork_MembersInjector(Provider<Worker> workerProvider) {
    this.workerProvider = workerProvider;
  }

  public static MembersInjector<BackendNotificationWork> create(Provider<Worker> workerProvider) {
    return new BackendNotificationWork_MembersInjector(workerProvider);
  }

  public static void injectWorker(BackendNotificationWork instance, Worker worker) {
    instance.worker = worker;
  }

  @Override
  public void injectMembers(BackendNotificationWork instance) {
    // get() runs on every injection, so the provider's own scoping decides whether separate works
    // share one Worker.
    injectWorker(instance, workerProvider.get());
  }
}
