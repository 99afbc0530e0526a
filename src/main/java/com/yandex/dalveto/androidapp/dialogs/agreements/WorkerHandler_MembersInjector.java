package com.yandex.dalveto.androidapp.dialogs.agreements;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

/**
 * Fills WorkerHandler's package-private env and workerManager fields, so those fields cannot be
 * made private.
 */
public final class WorkerHandler_MembersInjector implements a_2<WorkerHandler> {
  private final javax.a.a_2<Env> envProvider;

  private final javax.a.a_2<WorkerManager> workerManagerProvider;

  public WorkerHandler_MembersInjector(
      javax.a.a_2<Env> envProvider,
      javax.a.a_2<WorkerManager> workerManagerProvider) {
    this.envProvider = envProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  public static a_2<WorkerHandler> create(
      javax.a.a_2<Env> envProvider, javax.a.a_2<WorkerManager> workerManagerProvider) {
    return new WorkerHandler_MembersInjector(envProvider, workerManagerProvider);
  }

  @Override
  public void injectMembers(WorkerHandler instance) {
    // Both fields are set before any handler method runs, since the WorkerHandler constructor
    // injects.
    instance.env = envProvider.get();
    instance.workerManager = workerManagerProvider.get();
  }

  public static void injectEnv(WorkerHandler instance, Env env) {
    instance.env = env;
  }

  public static void injectWorkerManager(
      WorkerHandler instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
