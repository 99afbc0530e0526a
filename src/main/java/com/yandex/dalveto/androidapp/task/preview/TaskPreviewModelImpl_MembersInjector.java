package com.yandex.dalveto.androidapp.task.preview;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

/**
 * Fills five fields of TaskPreviewModelImpl by direct assignment. Those fields must stay
 * non-private and in this package, or these setters stop compiling.
 */
public final class TaskPreviewModelImpl_MembersInjector implements a_2<TaskPreviewModelImpl> {
  private final javax.a.a_2<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final javax.a.a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final javax.a.a_2<DynamicPricingDataProvider> dynamicPricingDataProvider;

  private final javax.a.a_2<AssignmentProvider> assignmentProvider;

  private final javax.a.a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  public TaskPreviewModelImpl_MembersInjector(javax.a.a_2<TaskSuitePoolProvider> taskSuitePoolProvider,
      javax.a.a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      javax.a.a_2<DynamicPricingDataProvider> dynamicPricingDataProvider,
      javax.a.a_2<AssignmentProvider> assignmentProvider,
      javax.a.a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider) {
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.dynamicPricingDataProvider = dynamicPricingDataProvider;
    this.assignmentProvider = assignmentProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
  }

  /**
   * Static factory that behaves exactly like the constructor. Arguments keep the same order as the
   * fields.
   */
  public static a_2<TaskPreviewModelImpl> create(
      javax.a.a_2<TaskSuitePoolProvider> taskSuitePoolProvider,
      javax.a.a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      javax.a.a_2<DynamicPricingDataProvider> dynamicPricingDataProvider,
      javax.a.a_2<AssignmentProvider> assignmentProvider,
      javax.a.a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider) {
    return new TaskPreviewModelImpl_MembersInjector(taskSuitePoolProvider, taskSuitePoolsManagerProvider, dynamicPricingDataProvider, assignmentProvider, assignmentExecutionRepositoryProvider);
  }

  /**
   * Fields are set one by one in declaration order, and each get() is called at injection time. A
   * get() that throws leaves the earlier fields set and the later ones unset.
   */
  @Override
  public void injectMembers(TaskPreviewModelImpl instance) {
    injectTaskSuitePoolProvider(instance, taskSuitePoolProvider.get());
    injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
    injectDynamicPricingDataProvider(instance, dynamicPricingDataProvider.get());
    injectAssignmentProvider(instance, assignmentProvider.get());
    injectAssignmentExecutionRepository(instance, assignmentExecutionRepositoryProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and can be called on its own, for example from
   * tests.
   */
  public static void injectTaskSuitePoolProvider(TaskPreviewModelImpl instance,
      TaskSuitePoolProvider taskSuitePoolProvider) {
    instance.taskSuitePoolProvider = taskSuitePoolProvider;
  }

  public static void injectTaskSuitePoolsManager(TaskPreviewModelImpl instance,
      TaskSuitePoolsManager taskSuitePoolsManager) {
    instance.taskSuitePoolsManager = taskSuitePoolsManager;
  }

  public static void injectDynamicPricingDataProvider(TaskPreviewModelImpl instance,
      DynamicPricingDataProvider dynamicPricingDataProvider) {
    instance.dynamicPricingDataProvider = dynamicPricingDataProvider;
  }

  public static void injectAssignmentProvider(TaskPreviewModelImpl instance,
      AssignmentProvider assignmentProvider) {
    instance.assignmentProvider = assignmentProvider;
  }

  public static void injectAssignmentExecutionRepository(TaskPreviewModelImpl instance,
      AssignmentExecutionRepository assignmentExecutionRepository) {
    instance.assignmentExecutionRepository = assignmentExecutionRepository;
  }
}
