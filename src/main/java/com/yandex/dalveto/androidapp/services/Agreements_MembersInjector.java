/*
 * Fills the package-visible env and workerManager fields of an Agreements instance from two
 * providers. injectMembers asks each provider for a value on every call, env first and then
 * workerManager. The static inject methods each assign a single field and can be used without the
 * providers.
 */
package com.yandex.dalveto.androidapp.services;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import javax.inject.Provider;

public final class Agreements_MembersInjector implements MembersInjector<Agreements> {
  private final Provider<Env> envProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  public Agreements_MembersInjector(Provider<Env> envProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.envProvider = envProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<Agreements> create(Provider<Env> envProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new Agreements_MembersInjector(envProvider, workerManagerProvider);
  }

  @Override
  public void injectMembers(Agreements instance) {
    injectEnv(instance, envProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  public static void injectEnv(Agreements instance, Env env) {
    // Plain field assignment, which only works because Agreements declares env without private.
    instance.env = env;
  }

  public static void injectWorkerManager(Agreements instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
