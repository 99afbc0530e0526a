/*
 * Supplies PendingAssignmentsSubmitInteractorImpl instances through Dagger's Factory interface,
 * using six Providers held as fields. Each get() call asks every provider for a value, casts it to
 * the matching constructor parameter type and passes the six values to newInstance. newInstance
 * always constructs a new interactor. create and the public constructor only store the providers,
 * so no dependency is resolved until get() runs.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingAssignmentsSubmitInteractorImpl_Factory implements Factory {
  /**
   * The providers are raw types, so nothing checks what they return until get() casts each result.
   * A provider bound to the wrong type fails there with a ClassCastException.
   */
  private final Provider assignmentExecutionRepositoryProvider;

  private final Provider assignmentLightweightAPIRequestsProvider;

  private final Provider assignmentManagerProvider;

  private final Provider workerManagerProvider;

  private final Provider settingsInteractorProvider;

  private final Provider workRequestsProcessorProvider;

  public PendingAssignmentsSubmitInteractorImpl_Factory(
      Provider assignmentExecutionRepositoryProvider,
      Provider assignmentLightweightAPIRequestsProvider,
      Provider assignmentManagerProvider,
      Provider workerManagerProvider,
      Provider settingsInteractorProvider,
      Provider workRequestsProcessorProvider) {
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.assignmentLightweightAPIRequestsProvider = assignmentLightweightAPIRequestsProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
  }

  /**
   * Resolves the providers in constructor-parameter order: repository, lightweight requests,
   * manager, worker manager, settings, work processor. Whether dependencies are shared between
   * calls depends on each provider, but the interactor itself is new every time.
   */
  @Override
  public PendingAssignmentsSubmitInteractorImpl get() {
    return newInstance(
        (AssignmentExecutionRepository) assignmentExecutionRepositoryProvider.get(),
        (AssignmentLightweightAPIRequests) assignmentLightweightAPIRequestsProvider.get(),
        (AssignmentManager) assignmentManagerProvider.get(),
        (WorkerManager) workerManagerProvider.get(),
        (SettingsInteractor) settingsInteractorProvider.get(),
        (WorkRequestsProcessor) workRequestsProcessorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. All six parameters share the raw Provider
   * type, so the argument order must match what get() expects, and swapped arguments would still
   * compile.
   */
  public static PendingAssignmentsSubmitInteractorImpl_Factory create(
      Provider assignmentExecutionRepositoryProvider,
      Provider assignmentLightweightAPIRequestsProvider,
      Provider assignmentManagerProvider,
      Provider workerManagerProvider,
      Provider settingsInteractorProvider,
      Provider workRequestsProcessorProvider) {
    return new PendingAssignmentsSubmitInteractorImpl_Factory(assignmentExecutionRepositoryProvider, assignmentLightweightAPIRequestsProvider, assignmentManagerProvider, workerManagerProvider, settingsInteractorProvider, workRequestsProcessorProvider);
  }

  /**
   * Builds the interactor directly from already resolved dependencies, skipping the providers;
   * get() routes through here.
   */
  public static PendingAssignmentsSubmitInteractorImpl newInstance(
      AssignmentExecutionRepository assignmentExecutionRepository,
      AssignmentLightweightAPIRequests assignmentLightweightAPIRequests,
      AssignmentManager assignmentManager, WorkerManager workerManager,
      SettingsInteractor settingsInteractor,
      WorkRequestsProcessor workRequestsProcessor) {
    return new PendingAssignmentsSubmitInteractorImpl(assignmentExecutionRepository, assignmentLightweightAPIRequests, assignmentManager, workerManager, settingsInteractor, workRequestsProcessor);
  }
}
