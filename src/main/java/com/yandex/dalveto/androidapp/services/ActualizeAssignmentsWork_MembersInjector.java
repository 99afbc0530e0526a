/*
 * Dagger members injector that fills ActualizeAssignmentsWork's assignmentManager and
 * workerManager fields from two providers. injectMembers takes one value from each provider per
 * call. The static inject methods write a single field, so each field can also be set on its own.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActualizeAssignmentsWork_MembersInjector implements MembersInjector<ActualizeAssignmentsWork> {
  private final Provider<AssignmentManager> assignmentManagerProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  public ActualizeAssignmentsWork_MembersInjector(
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<ActualizeAssignmentsWork> create(
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new ActualizeAssignmentsWork_MembersInjector(assignmentManagerProvider, workerManagerProvider);
  }

  /**
   * Sets assignmentManager first, then workerManager, pulling a fresh value from each provider on
   * every call. Both fields must be set before the job builds its work chain.
   */
  @Override
  public void injectMembers(ActualizeAssignmentsWork instance) {
    injectAssignmentManager(instance, assignmentManagerProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay accessible from this package.
   */
  public static void injectAssignmentManager(ActualizeAssignmentsWork instance,
      AssignmentManager assignmentManager) {
    instance.assignmentManager = assignmentManager;
  }

  public static void injectWorkerManager(ActualizeAssignmentsWork instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
