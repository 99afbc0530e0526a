/*
 * Dagger member injector for AvailableTasksFragment: it keeps one Provider per dependency and, in
 * injectMembers, takes a value from each and writes it straight into the fragment's
 * package-private fields. The static inject methods set one field each without needing an injector
 * instance, and create is a factory equivalent to the constructor. Each injectMembers call asks
 * every provider again, so whether fragments share instances depends on how the providers are
 * scoped.
 */
package com.yandex.dalveto.androidapp.tasks.available;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import javax.inject.Provider;

public final class AvailableTasksFragment_MembersInjector implements MembersInjector<AvailableTasksFragment> {
  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<Worker> workerProvider;

  public AvailableTasksFragment_MembersInjector(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<Worker> workerProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.workerProvider = workerProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<AvailableTasksFragment> create(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<Worker> workerProvider) {
    return new AvailableTasksFragment_MembersInjector(taskSuitePoolsManagerProvider, assignmentExecutionRepositoryProvider, workerProvider);
  }

  /**
   * A direct field write, possible only because the field is package-private and this class is in
   * the same package.
   */
  public static void injectAssignmentExecutionRepository(AvailableTasksFragment instance, AssignmentExecutionRepository assignmentExecutionRepository) {
    instance.assignmentExecutionRepository = assignmentExecutionRepository;
  }

  public static void injectTaskSuitePoolsManager(AvailableTasksFragment instance, TaskSuitePoolsManager taskSuitePoolsManager) {
    instance.taskSuitePoolsManager = taskSuitePoolsManager;
  }

  public static void injectWorker(AvailableTasksFragment instance, Worker worker) {
    instance.worker = worker;
  }

  /**
   * Fills one fragment instance; each call makes one fresh get() on each provider.
   */
  @Override
  public void injectMembers(AvailableTasksFragment instance) {
    // Fields are filled in this order: pools manager, repository, worker. Each provider's get() is
    // called exactly once per injection.
    injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
    injectAssignmentExecutionRepository(instance, assignmentExecutionRepositoryProvider.get());
    injectWorker(instance, workerProvider.get());
  }
}
