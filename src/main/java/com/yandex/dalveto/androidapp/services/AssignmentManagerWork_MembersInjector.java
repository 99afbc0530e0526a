/*
 * Dagger members injector for AssignmentManagerWork that writes three of its fields: the
 * pending-assignments submit interactor, the assignment manager and the worker manager. The values
 * come from providers given at construction. injectMembers queries each provider once per call and
 * assigns the results in a fixed order through the static inject methods. Those methods can also
 * be called alone to set a single field.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.PendingAssignmentsSubmitInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentManagerWork_MembersInjector implements MembersInjector<AssignmentManagerWork> {
  private final Provider<PendingAssignmentsSubmitInteractor> interactorProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public AssignmentManagerWork_MembersInjector(
      Provider<PendingAssignmentsSubmitInteractor> interactorProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<AssignmentManagerWork> create(
      Provider<PendingAssignmentsSubmitInteractor> interactorProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new AssignmentManagerWork_MembersInjector(interactorProvider, assignmentManagerProvider, workerManagerProvider);
  }

  /**
   * Order is interactor, assignment manager, worker manager. Each provider is asked on every call,
   * so injecting two instances may give them different objects unless the providers are scoped.
   */
  @Override
  public void injectMembers(AssignmentManagerWork instance) {
    injectInteractor(instance, interactorProvider.get());
    injectAssignmentManager(instance, assignmentManagerProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  /**
   * Direct field assignment, so interactor, assignmentManager and workerManager on
   * AssignmentManagerWork must not be private.
   */
  public static void injectInteractor(AssignmentManagerWork instance,
      PendingAssignmentsSubmitInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAssignmentManager(AssignmentManagerWork instance,
      AssignmentManager assignmentManager) {
    instance.assignmentManager = assignmentManager;
  }

  public static void injectWorkerManager(AssignmentManagerWork instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
