/*
 * Supplies a WorkerDatabaseFactory that DalvetoApplicationModule builds from a Context. The
 * Context Provider is resolved on each get(), then the static provideWorkerDatabaseFactory calls
 * the module and null-checks the result. The class holds only the module and the Provider, so it
 * caches nothing and every get() calls the module anew.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoApplicationModule_ProvideWorkerDatabaseFactoryFactory implements Factory<WorkerDatabaseFactory> {
  private final DalvetoApplicationModule module;

  private final Provider<Context> contextProvider;

  public DalvetoApplicationModule_ProvideWorkerDatabaseFactoryFactory(DalvetoApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerDatabaseFactory get() {
    return provideWorkerDatabaseFactory(module, contextProvider.get());
  }

  public static DalvetoApplicationModule_ProvideWorkerDatabaseFactoryFactory create(
      DalvetoApplicationModule module, Provider<Context> contextProvider) {
    return new DalvetoApplicationModule_ProvideWorkerDatabaseFactoryFactory(module, contextProvider);
  }

  /**
   * Static form of get() for callers that already hold a Context and a module instance.
   */
  public static WorkerDatabaseFactory provideWorkerDatabaseFactory(DalvetoApplicationModule instance,
      Context context) {
    WorkerDatabaseFactory factory = instance.provideWorkerDatabaseFactory(context);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
