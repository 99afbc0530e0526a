/*
 * Supplies an IgnoredSnippetsRepository from a WorkerModule through Dagger's Factory interface,
 * forwarding get() to a static null-checked helper.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideIgnoredSnippetsRepositoryFactory implements Factory<IgnoredSnippetsRepository> {
  private final WorkerModule module;

  public WorkerModule_ProvideIgnoredSnippetsRepositoryFactory(WorkerModule module) {
    this.module = module;
  }

  /**
   * No instance is kept here. Every get() returns a newly built IgnoredSnippetsRepositoryImpl,
   * because the module method creates one on each call.
   */
  @Override
  public IgnoredSnippetsRepository get() {
    return provideIgnoredSnippetsRepository(module);
  }

  public static WorkerModule_ProvideIgnoredSnippetsRepositoryFactory create(WorkerModule module) {
    return new WorkerModule_ProvideIgnoredSnippetsRepositoryFactory(module);
  }

  public static IgnoredSnippetsRepository provideIgnoredSnippetsRepository(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIgnoredSnippetsRepository());
  }
}
