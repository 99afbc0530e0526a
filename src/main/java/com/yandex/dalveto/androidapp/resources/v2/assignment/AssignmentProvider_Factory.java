/*
 * Lets Dagger build AssignmentProvider from three Providers. create or the constructor stores
 * them, and get resolves them and passes the results to newInstance. newInstance calls the
 * AssignmentProvider constructor with the repository, the API requests and the pool provider, in
 * that order.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentProvider_Factory implements Factory<AssignmentProvider> {
  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider;

  /**
   * Holds a Provider of TaskSuitePoolProvider, not a TaskSuitePoolProvider itself.
   */
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  public AssignmentProvider_Factory(
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.assignmentAPIRequestsProvider = assignmentAPIRequestsProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
  }

  /**
   * Builds a new AssignmentProvider on each call and keeps no instance in this factory. The three
   * Providers are asked in the order the fields are declared.
   */
  @Override
  public AssignmentProvider get() {
    return newInstance(assignmentExecutionRepositoryProvider.get(),
        assignmentAPIRequestsProvider.get(), taskSuitePoolProvider.get());
  }

  public static AssignmentProvider_Factory create(
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
    return new AssignmentProvider_Factory(assignmentExecutionRepositoryProvider,
        assignmentAPIRequestsProvider, taskSuitePoolProvider);
  }

  /**
   * Usable without any Providers when the three dependencies are already at hand. Its argument
   * order must follow the AssignmentProvider constructor.
   */
  public static AssignmentProvider newInstance(
      AssignmentExecutionRepository assignmentExecutionRepository,
      AssignmentAPIRequests assignmentAPIRequests,
      TaskSuitePoolProvider taskSuitePoolProvider) {
    return new AssignmentProvider(assignmentExecutionRepository, assignmentAPIRequests,
        taskSuitePoolProvider);
  }
}
