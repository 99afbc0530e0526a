package com.yandex.dalveto.androidapp.resources.user.worker;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import sf.e_2;

import zg.a_2;

/**
 * @see WorkerDatabaseNameResolver
 */
public final class WorkerDatabaseNameResolver_Factory implements e_2 {
  private final a_2 workerManagerProvider;

  public WorkerDatabaseNameResolver_Factory(a_2 workerManagerProvider) {
    this.workerManagerProvider = workerManagerProvider;
  }

  /**
   * Builds a new resolver on every get() and looks up the WorkerManager again each time.
   */
  @Override
  public WorkerDatabaseNameResolver get() {
    // The provided value is cast, so anything other than a WorkerManager throws
    // ClassCastException.
    return newInstance((WorkerManager) workerManagerProvider.get());
  }

  public static WorkerDatabaseNameResolver_Factory create(a_2 workerManagerProvider) {
    return new WorkerDatabaseNameResolver_Factory(workerManagerProvider);
  }

  /**
   * Builds a resolver directly, without going through a provider.
   */
  public static WorkerDatabaseNameResolver newInstance(WorkerManager workerManager) {
    return new WorkerDatabaseNameResolver(workerManager);
  }
}
