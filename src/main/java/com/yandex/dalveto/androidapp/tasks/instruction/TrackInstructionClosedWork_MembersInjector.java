/*
 * Populates a TrackInstructionClosedWork with a task-suite pool provider, an assignment execution
 * repository and a date-time provider by assigning its fields directly. injectMembers resolves
 * each of the three providers once and calls the matching static inject methods in a fixed order.
 * Those static methods can also be used one at a time when a caller already has the values.
 * Nothing is validated, so a provider returning null leaves the corresponding field null.
 */
package com.yandex.dalveto.androidapp.tasks.instruction;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackInstructionClosedWork_MembersInjector implements MembersInjector<TrackInstructionClosedWork> {
  /**
   * Wraps a TaskSuitePoolProvider; calling get() on it yields the object stored into the
   * instance's taskSuitePoolProvider field, whose name matches this one.
   */
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public TrackInstructionClosedWork_MembersInjector(Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public void injectMembers(TrackInstructionClosedWork instance) {
    // Assignment order is pool provider, then repository, then date-time provider. A provider that
    // throws stops injection partway and leaves the later fields unset.
    injectTaskSuitePoolProvider(instance, taskSuitePoolProvider.get());
    injectAssignmentExecutionRepository(instance, assignmentExecutionRepositoryProvider.get());
    injectDateTimeProvider(instance, dateTimeProvider.get());
  }

  public static MembersInjector<TrackInstructionClosedWork> create(
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new TrackInstructionClosedWork_MembersInjector(taskSuitePoolProvider, assignmentExecutionRepositoryProvider, dateTimeProvider);
  }

  public static void injectTaskSuitePoolProvider(TrackInstructionClosedWork instance,
      TaskSuitePoolProvider taskSuitePoolProvider) {
    instance.taskSuitePoolProvider = taskSuitePoolProvider;
  }

  public static void injectAssignmentExecutionRepository(TrackInstructionClosedWork instance,
      AssignmentExecutionRepository assignmentExecutionRepository) {
    instance.assignmentExecutionRepository = assignmentExecutionRepository;
  }

  public static void injectDateTimeProvider(TrackInstructionClosedWork instance,
      DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }
}
