package com.yandex.dalveto.androidapp.notifications.backend;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.Worker;

public final class BackendNotificationWork_MembersInjector implements a_2<BackendNotificationWork> {
  private final javax.a.a_2<Worker> workerProvider;

  public BackendNotificationWork_MembersInjector(javax.a.a_2<Worker> workerProvider) {
    this.workerProvider = workerProvider;
  }

  public static a_2<BackendNotificationWork> create(javax.a.a_2<Worker> workerProvider) {
    return new BackendNotificationWork_MembersInjector(workerProvider);
  }

  /**
   * Assigns the field directly, so worker must not be private in BackendNotificationWork.
   */
  public static void injectWorker(BackendNotificationWork instance, Worker worker) {
    instance.worker = worker;
  }

  @Override
  public void injectMembers(BackendNotificationWork instance) {
    // The provider is asked once for each instance injected.
    injectWorker(instance, workerProvider.get());
  }
}
