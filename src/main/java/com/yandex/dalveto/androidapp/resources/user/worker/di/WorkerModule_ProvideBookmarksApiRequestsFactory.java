/*
 * Supplies BookmarksApiRequests from a WorkerModule through Dagger's Factory interface. get()
 * delegates to a static helper, so the same null-checked call can also be made without a factory
 * instance.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksApiRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideBookmarksApiRequestsFactory implements Factory<BookmarksApiRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideBookmarksApiRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public BookmarksApiRequests get() {
    return provideBookmarksApiRequests(module);
  }

  /**
   * Does the same as the constructor and keeps only the module reference.
   */
  public static WorkerModule_ProvideBookmarksApiRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvideBookmarksApiRequestsFactory(module);
  }

  public static BookmarksApiRequests provideBookmarksApiRequests(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksApiRequests());
  }
}
