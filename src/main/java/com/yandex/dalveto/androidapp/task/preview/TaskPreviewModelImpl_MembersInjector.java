/*
 * Fills five dependency fields of a TaskPreviewModelImpl: the pool provider, the pool manager, the
 * dynamic pricing data provider, the assignment provider and the assignment execution repository.
 * The constructor, or create, stores one provider per dependency. injectMembers then asks each
 * provider for a value in that order and passes it to the matching static inject method, which
 * assigns the field directly. The static methods can also be called alone to set a single field.
 */
package com.yandex.dalveto.androidapp.task.preview;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import javax.inject.Provider;

public final class TaskPreviewModelImpl_MembersInjector implements MembersInjector<TaskPreviewModelImpl> {
  /**
   * Providers are stored instead of their values, so each injectMembers call asks for every
   * dependency again. Whether that returns a shared or a fresh object is up to each provider.
   */
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final Provider<DynamicPricingDataProvider> dynamicPricingDataProvider;

  private final Provider<AssignmentProvider> assignmentProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  public TaskPreviewModelImpl_MembersInjector(Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<DynamicPricingDataProvider> dynamicPricingDataProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider) {
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.dynamicPricingDataProvider = dynamicPricingDataProvider;
    this.assignmentProvider = assignmentProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
  }

  /**
   * Does the same as calling the constructor, with the arguments in the same order as the fields
   * that injectMembers fills.
   */
  public static MembersInjector<TaskPreviewModelImpl> create(
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<DynamicPricingDataProvider> dynamicPricingDataProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider) {
    return new TaskPreviewModelImpl_MembersInjector(taskSuitePoolProvider, taskSuitePoolsManagerProvider, dynamicPricingDataProvider, assignmentProvider, assignmentExecutionRepositoryProvider);
  }

  /**
   * Each field is assigned right after its own get call. If a provider throws, the fields for the
   * dependencies later in this sequence stay unset.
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
   * Each static inject method writes a package-private field of TaskPreviewModelImpl, so these
   * helpers depend on both classes sharing this package. None of them checks the value for null.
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
