/*
 * Assembles DatabaseTrackingInteractorImpl for Dagger from seven dependencies. These are the
 * tracking history, the task suite pool, assignment execution and message thread repositories,
 * plus a database name resolver, a date-time source and a local file store. The factory stores one
 * provider for each. get() reads all seven at call time and passes them through newInstance to the
 * constructor, so every call builds a new interactor. The create and newInstance static methods
 * give callers the same two entry points as the other factories: build from providers, or build
 * directly from instances.
 */
package com.yandex.dalveto.androidapp.databasetracking.interaction.interactors;

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import filestore.LocalFileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseTrackingInteractorImpl_Factory implements Factory<DatabaseTrackingInteractorImpl> {
  /**
   * Each of the seven providers is kept unread until get(), so creating the factory never forces
   * any repository or store to be built.
   */
  private final Provider<TrackingHistoryRepository> trackingHistoryRepositoryProvider;

  private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider;

  private final Provider<DatabaseNameResolver> databaseNameResolverProvider;

  /**
   * Despite the name, this field is a Provider of a DateTimeProvider: calling get() on it yields
   * the DateTimeProvider object itself, not a time value.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * The file store provider is the only dependency that is not a repository or resolver; it is
   * passed last, matching the constructor's final parameter.
   */
  private final Provider<LocalFileStore> fileStoreProvider;

  public DatabaseTrackingInteractorImpl_Factory(
      Provider<TrackingHistoryRepository> trackingHistoryRepositoryProvider,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      Provider<DatabaseNameResolver> databaseNameResolverProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalFileStore> fileStoreProvider) {
    this.trackingHistoryRepositoryProvider = trackingHistoryRepositoryProvider;
    this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.messageThreadItemsRepositoryProvider = messageThreadItemsRepositoryProvider;
    this.databaseNameResolverProvider = databaseNameResolverProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public DatabaseTrackingInteractorImpl get() {
    // All seven get() calls run left to right in constructor order before the constructor runs. If
    // any provider throws, no interactor is created, and the providers already read have still
    // done their work.
    return newInstance(trackingHistoryRepositoryProvider.get(), taskSuitePoolRepositoryProvider.get(), assignmentExecutionRepositoryProvider.get(), messageThreadItemsRepositoryProvider.get(), databaseNameResolverProvider.get(), dateTimeProvider.get(), fileStoreProvider.get());
  }

  public static DatabaseTrackingInteractorImpl_Factory create(
      Provider<TrackingHistoryRepository> trackingHistoryRepositoryProvider,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      Provider<DatabaseNameResolver> databaseNameResolverProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalFileStore> fileStoreProvider) {
    return new DatabaseTrackingInteractorImpl_Factory(trackingHistoryRepositoryProvider, taskSuitePoolRepositoryProvider, assignmentExecutionRepositoryProvider, messageThreadItemsRepositoryProvider, databaseNameResolverProvider, dateTimeProvider, fileStoreProvider);
  }

  /**
   * The parameter order here must match DatabaseTrackingInteractorImpl's constructor. Because the
   * seven types are all distinct, reordering one side without the other fails to compile rather
   * than silently mixing arguments.
   */
  public static DatabaseTrackingInteractorImpl newInstance(TrackingHistoryRepository trackingHistoryRepository,
      TaskSuitePoolRepository taskSuitePoolRepository, AssignmentExecutionRepository assignmentExecutionRepository,
      MessageThreadItemsRepository messageThreadItemsRepository,
      DatabaseNameResolver databaseNameResolver, DateTimeProvider dateTimeProvider,
      LocalFileStore fileStore) {
    return new DatabaseTrackingInteractorImpl(trackingHistoryRepository, taskSuitePoolRepository, assignmentExecutionRepository, messageThreadItemsRepository, databaseNameResolver, dateTimeProvider, fileStore);
  }
}
