/*
 * Assembles a TaskSuitePoolProvider from eight dependencies: the pool repository, the
 * TaskSuitePoolAPIRequests, ExtTecAPIRequests and TaskSuitePoolsGroupApiRequests gateways, the
 * bookmarks interactor, the pending bookmarks repository, a date-time provider and a languages
 * interactor. The constructor and create only record the module and the eight providers. Each get
 * resolves every provider once and passes the results in a fixed order to the WorkerModule's
 * provideTaskSuitePoolProvider. Nothing is cached here, so every get call resolves all providers
 * and calls the module again. The static provide method applies the same non-null check for
 * callers that already hold the dependencies.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideTaskSuitePoolProviderFactory implements Factory<TaskSuitePoolProvider> {
  /**
   * Module that builds the pool provider; it is held for the life of the factory and passed as the
   * instance argument of the static method.
   */
  private final WorkerModule module;

  /**
   * Each provider field is read only inside get and never in the constructor, so building this
   * factory creates none of the dependencies.
   */
  private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

  private final Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider;

  private final Provider<ExtTecAPIRequests> extTecAPIRequestsProvider;

  private final Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider;

  private final Provider<BookmarksInteractor> bookmarksInteractorProvider;

  private final Provider<PendingBookmarksRepository> pendingBookmarksRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  public WorkerModule_ProvideTaskSuitePoolProviderFactory(WorkerModule module,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider,
      Provider<ExtTecAPIRequests> extTecAPIRequestsProvider,
      Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<PendingBookmarksRepository> pendingBookmarksRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    this.module = module;
    this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
    this.taskSuitePoolAPIRequestsProvider = taskSuitePoolAPIRequestsProvider;
    this.extTecAPIRequestsProvider = extTecAPIRequestsProvider;
    this.taskSuitePoolsGroupApiRequestsProvider = taskSuitePoolsGroupApiRequestsProvider;
    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
    this.pendingBookmarksRepositoryProvider = pendingBookmarksRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
  }

  @Override
  public TaskSuitePoolProvider get() {
    // Arguments follow provideTaskSuitePoolProvider's parameter order: repository, pool requests,
    // ExtTec requests, group requests, bookmarks interactor, pending bookmarks, date-time,
    // languages.
    return provideTaskSuitePoolProvider(module, taskSuitePoolRepositoryProvider.get(), taskSuitePoolAPIRequestsProvider.get(), extTecAPIRequestsProvider.get(), taskSuitePoolsGroupApiRequestsProvider.get(), bookmarksInteractorProvider.get(), pendingBookmarksRepositoryProvider.get(), dateTimeProvider.get(), languagesInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine arguments in the same order and
   * returning a new factory on each call.
   */
  public static WorkerModule_ProvideTaskSuitePoolProviderFactory create(WorkerModule module,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider,
      Provider<ExtTecAPIRequests> extTecAPIRequestsProvider,
      Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<PendingBookmarksRepository> pendingBookmarksRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    return new WorkerModule_ProvideTaskSuitePoolProviderFactory(module, taskSuitePoolRepositoryProvider, taskSuitePoolAPIRequestsProvider, extTecAPIRequestsProvider, taskSuitePoolsGroupApiRequestsProvider, bookmarksInteractorProvider, pendingBookmarksRepositoryProvider, dateTimeProvider, languagesInteractorProvider);
  }

  public static TaskSuitePoolProvider provideTaskSuitePoolProvider(WorkerModule instance,
      TaskSuitePoolRepository taskSuitePoolRepository,
      TaskSuitePoolAPIRequests taskSuitePoolAPIRequests, ExtTecAPIRequests extTecAPIRequests,
      TaskSuitePoolsGroupApiRequests taskSuitePoolsGroupApiRequests,
      BookmarksInteractor bookmarksInteractor,
      PendingBookmarksRepository pendingBookmarksRepository, DateTimeProvider dateTimeProvider,
      LanguagesInteractor languagesInteractor) {
    // A null TaskSuitePoolProvider from the module fails here with NullPointerException, so
    // consumers that inject it never receive null.
    return Preconditions.checkNotNull(instance.provideTaskSuitePoolProvider(taskSuitePoolRepository, taskSuitePoolAPIRequests, extTecAPIRequests, taskSuitePoolsGroupApiRequests, bookmarksInteractor, pendingBookmarksRepository, dateTimeProvider, languagesInteractor));
  }
}
