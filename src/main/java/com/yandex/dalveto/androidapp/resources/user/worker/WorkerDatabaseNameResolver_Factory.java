/*
 * Supplies WorkerDatabaseNameResolver instances for Dagger. Each get reads a WorkerManager from
 * the provider and constructs a new resolver through newInstance.
 */
package com.yandex.dalveto.androidapp.resources.user.worker;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see WorkerDatabaseNameResolver
 */
public final class WorkerDatabaseNameResolver_Factory implements Factory {
  private final Provider workerManagerProvider;

  public WorkerDatabaseNameResolver_Factory(Provider workerManagerProvider) {
    this.workerManagerProvider = workerManagerProvider;
  }

  @Override
  public WorkerDatabaseNameResolver get() {
    // The provider is untyped, so its value is cast. A provider that supplies another type fails
    // here with ClassCastException.
    return newInstance((WorkerManager) workerManagerProvider.get());
  }

  public static WorkerDatabaseNameResolver_Factory create(Provider workerManagerProvider) {
    return new WorkerDatabaseNameResolver_Factory(workerManagerProvider);
  }

  /**
   * Lets callers that already hold a WorkerManager build a resolver without going through a
   * provider.
   */
  public static WorkerDatabaseNameResolver newInstance(WorkerManager workerManager) {
    return new WorkerDatabaseNameResolver(workerManager);
  }
}
