/*
 * Fills the three package-private dependency fields of DoneTasksListModel from javax.inject
 * providers. Each injectMembers call takes one instance from each provider, in the order
 * assignment provider, assignment manager, worker manager. It writes each instance through the
 * matching static setter, and those setters can also be called on their own to set a single field.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import javax.inject.Provider;

public final class DoneTasksListModel_MembersInjector implements MembersInjector<DoneTasksListModel> {
  private final Provider<AssignmentProvider> assignmentProvider;
  private final Provider<AssignmentManager> assignmentManagerProvider;
  private final Provider<WorkerManager> workerManagerProvider;

  public DoneTasksListModel_MembersInjector(Provider<AssignmentProvider> assignmentProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.assignmentProvider = assignmentProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  /**
   * Equivalent to the constructor. It keeps the providers rather than their values, so every
   * injectMembers call asks them again.
   */
  public static MembersInjector<DoneTasksListModel> create(
      Provider<AssignmentProvider> assignmentProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new DoneTasksListModel_MembersInjector(assignmentProvider, assignmentManagerProvider, workerManagerProvider);
  }

  @Override
  public void injectMembers(DoneTasksListModel instance) {
    // get() runs at injection time, so each model receives whatever instance the provider returns
    // at that moment.
    injectAssignmentProvider(instance, assignmentProvider.get());
    injectAssignmentManager(instance, assignmentManagerProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  public static void injectAssignmentProvider(DoneTasksListModel instance,
      AssignmentProvider assignmentProvider) {
    instance.assignmentProvider = assignmentProvider;
  }

  public static void injectAssignmentManager(DoneTasksListModel instance,
      AssignmentManager assignmentManager) {
    instance.assignmentManager = assignmentManager;
  }

  public static void injectWorkerManager(DoneTasksListModel instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
