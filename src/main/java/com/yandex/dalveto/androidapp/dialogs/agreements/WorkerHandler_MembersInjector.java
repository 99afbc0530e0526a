/*
 * Sets WorkerHandler's package-private env and workerManager fields from two Providers.
 * injectMembers fetches both on each call, env first. injectEnv and injectWorkerManager each
 * assign one given value, so the fields can also be set separately. create is a static factory
 * equal to the constructor.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import javax.inject.Provider;

public final class WorkerHandler_MembersInjector implements MembersInjector<WorkerHandler> {
  private final Provider<Env> envProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  public WorkerHandler_MembersInjector(
      Provider<Env> envProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.envProvider = envProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<WorkerHandler> create(
      Provider<Env> envProvider, Provider<WorkerManager> workerManagerProvider) {
    return new WorkerHandler_MembersInjector(envProvider, workerManagerProvider);
  }

  @Override
  public void injectMembers(WorkerHandler instance) {
    // Both fields must be set before showTerms, showLicense or onPositiveClick runs, since each of
    // them reads env and workerManager.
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
