/*
 * Dagger factory that builds a ReservedTasksBadgeUpdatesUseCase from four providers. The providers
 * are stored untouched. Each get() call asks every provider for a value, casts it to the expected
 * dependency type, and passes the four in constructor order to a new use case.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservedTasksBadgeUpdatesUseCase_Factory implements Factory {
  private final Provider broadcastManagerProvider;

  private final Provider assignmentExecutionRepositoryProvider;

  private final Provider taskSuitePoolRepositoryProvider;

  private final Provider fiscalInteractorProvider;

  public ReservedTasksBadgeUpdatesUseCase_Factory(Provider broadcastManagerProvider,
      Provider assignmentExecutionRepositoryProvider,
      Provider taskSuitePoolRepositoryProvider, Provider fiscalInteractorProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
    this.fiscalInteractorProvider = fiscalInteractorProvider;
  }

  @Override
  public ReservedTasksBadgeUpdatesUseCase get() {
    // Dependencies are resolved on each call rather than at construction, so what each call
    // receives depends on each provider's scoping. A provider that returns the wrong type fails
    // here with ClassCastException.
    return newInstance((BroadcastManager) broadcastManagerProvider.get(), (AssignmentExecutionRepository) assignmentExecutionRepositoryProvider.get(), (TaskSuitePoolRepository) taskSuitePoolRepositoryProvider.get(), (FiscalInteractor) fiscalInteractorProvider.get());
  }

  /**
   * Static entry that does the same as the constructor.
   */
  public static ReservedTasksBadgeUpdatesUseCase_Factory create(
      Provider broadcastManagerProvider, Provider assignmentExecutionRepositoryProvider,
      Provider taskSuitePoolRepositoryProvider, Provider fiscalInteractorProvider) {
    return new ReservedTasksBadgeUpdatesUseCase_Factory(broadcastManagerProvider, assignmentExecutionRepositoryProvider, taskSuitePoolRepositoryProvider, fiscalInteractorProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, without providers.
   */
  public static ReservedTasksBadgeUpdatesUseCase newInstance(BroadcastManager broadcastManager,
      AssignmentExecutionRepository assignmentExecutionRepository,
      TaskSuitePoolRepository taskSuitePoolRepository, FiscalInteractor fiscalInteractor) {
    return new ReservedTasksBadgeUpdatesUseCase(broadcastManager, assignmentExecutionRepository, taskSuitePoolRepository, fiscalInteractor);
  }
}
