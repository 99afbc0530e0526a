/*
 * Dagger members injector for AvailableTasksListModel. It keeps one Provider per dependency, and
 * injectMembers calls get() on each once per injection and stores the result in the model's
 * package-private field of the same role. The static inject methods each assign a single field,
 * and create builds the injector from the same seven providers in constructor order.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.content.Context;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import javax.inject.Provider;

public final class AvailableTasksListModel_MembersInjector implements MembersInjector<AvailableTasksListModel> {
  /**
   * Despite its name, this holds a Provider, not the pricing data provider itself.
   */
  private final Provider<DynamicPricingDataProvider> pricingDataProvider;

  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<Worker> workerProvider;

  private final Provider<Env> envProvider;

  private final Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public AvailableTasksListModel_MembersInjector(
      Provider<DynamicPricingDataProvider> pricingDataProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<Worker> workerProvider,
      Provider<Env> envProvider,
      Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider,
      Provider<Context> contextProvider) {
    this.pricingDataProvider = pricingDataProvider;
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.workerProvider = workerProvider;
    this.envProvider = envProvider;
    this.taskSuitePoolsGroupApiRequestsProvider = taskSuitePoolsGroupApiRequestsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that passes the providers unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<AvailableTasksListModel> create(
      Provider<DynamicPricingDataProvider> pricingDataProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<Worker> workerProvider,
      Provider<Env> envProvider,
      Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider,
      Provider<Context> contextProvider) {
    return new AvailableTasksListModel_MembersInjector(
        pricingDataProvider,
        taskSuitePoolsManagerProvider,
        assignmentExecutionRepositoryProvider,
        workerProvider,
        envProvider,
        taskSuitePoolsGroupApiRequestsProvider,
        contextProvider);
  }

  /**
   * Resolves each dependency through its provider and assigns it. The order follows the field
   * declarations, and the seven assignments are independent of each other.
   */
  @Override
  public void injectMembers(AvailableTasksListModel instance) {
    injectPricingDataProvider(instance, pricingDataProvider.get());
    injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
    injectAssignmentExecutionRepository(instance, assignmentExecutionRepositoryProvider.get());
    injectWorker(instance, workerProvider.get());
    injectEnv(instance, envProvider.get());
    injectTaskSuitePoolsGroupApiRequests(instance, taskSuitePoolsGroupApiRequestsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Direct field assignment with no check, so the value passed, including null, is what the model
   * will hold.
   */
  public static void injectPricingDataProvider(AvailableTasksListModel instance,
      DynamicPricingDataProvider pricingDataProvider) {
    instance.pricingDataProvider = pricingDataProvider;
  }

  public static void injectTaskSuitePoolsManager(AvailableTasksListModel instance,
      TaskSuitePoolsManager taskSuitePoolsManager) {
    instance.taskSuitePoolsManager = taskSuitePoolsManager;
  }

  public static void injectAssignmentExecutionRepository(AvailableTasksListModel instance,
      AssignmentExecutionRepository assignmentExecutionRepository) {
    instance.assignmentExecutionRepository = assignmentExecutionRepository;
  }

  /**
   * The model reads this worker for the adult-content filter, the blocked state and the tax EULA
   * check.
   */
  public static void injectWorker(AvailableTasksListModel instance, Worker worker) {
    instance.worker = worker;
  }

  /**
   * The model reads the current tax EULA revision from this value.
   */
  public static void injectEnv(AvailableTasksListModel instance, Env env) {
    instance.env = env;
  }

  public static void injectTaskSuitePoolsGroupApiRequests(AvailableTasksListModel instance,
      TaskSuitePoolsGroupApiRequests taskSuitePoolsGroupApiRequests) {
    instance.taskSuitePoolsGroupApiRequests = taskSuitePoolsGroupApiRequests;
  }

  /**
   * The model passes this context when reporting the first tasks view retention event.
   */
  public static void injectContext(AvailableTasksListModel instance, Context context) {
    instance.context = context;
  }
}
