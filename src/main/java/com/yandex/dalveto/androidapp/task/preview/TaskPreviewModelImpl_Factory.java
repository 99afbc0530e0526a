/*
 * Assembles TaskPreviewModelImpl from fifteen providers covering task suite pools, assignments,
 * pricing, bookmarks, experiments, networking, shown projects, complaints and the group data
 * converter. The constructor stores the providers. Each get() resolves them one by one and passes
 * the results by position to newInstance(), which invokes the model constructor. Two providers
 * supply the same type, TaskSelectionContextRepository, so their position in every argument list
 * is the only thing that keeps them apart. No instance is retained, so each get() yields a new
 * model.
 */
package com.yandex.dalveto.androidapp.task.preview;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.preview.interactors.ShownProjectInterator;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskPreviewModelImpl_Factory implements Factory<TaskPreviewModelImpl> {
  /**
   * The Context is injected like any other dependency. Which Context the model receives is decided
   * by the binding behind this provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaskSuitePoolsManager> taskSuitePoolManagerProvider;

  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  /**
   * Holds a Provider of DynamicPricingDataProvider, so calling get() on it yields the pricing data
   * provider object itself, not pricing data.
   */
  private final Provider<DynamicPricingDataProvider> dynamicPricingDataProvider;

  private final Provider<AssignmentProvider> assignmentProvider;

  /**
   * First of two TaskSelectionContextRepository providers; it feeds the sixth constructor
   * argument.
   */
  private final Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider;

  private final Provider<BookmarksInteractor> bookmarksInteractorProvider;

  private final Provider<SyncExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ShownProjectInterator> shownProjectInteratorProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  /**
   * Second TaskSelectionContextRepository provider; it feeds the fourteenth argument. Both have
   * the same type, so swapping them in any signature or call still compiles but hands the model
   * its repositories in the wrong slots.
   */
  private final Provider<TaskSelectionContextRepository> selectionContextRepositoryProvider;

  /**
   * Typed as the GroupCommonDataViewModelConverter interface rather than the Impl, so any
   * implementation bound to that interface is accepted here.
   */
  private final Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider;

  public TaskPreviewModelImpl_Factory(Provider<Context> contextProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolManagerProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<DynamicPricingDataProvider> dynamicPricingDataProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<SyncExperimentsInteractor> experimentsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ShownProjectInterator> shownProjectInteratorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<TaskSelectionContextRepository> selectionContextRepositoryProvider,
      Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider) {
    // Assignments follow the parameter order one to one. No null checks are made, so a null
    // provider is stored as given and throws NullPointerException on the first get().
    this.contextProvider = contextProvider;
    this.taskSuitePoolManagerProvider = taskSuitePoolManagerProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.dynamicPricingDataProvider = dynamicPricingDataProvider;
    this.assignmentProvider = assignmentProvider;
    this.taskSelectionContextRepositoryProvider = taskSelectionContextRepositoryProvider;
    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.shownProjectInteratorProvider = shownProjectInteratorProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.selectionContextRepositoryProvider = selectionContextRepositoryProvider;
    this.groupCommonDataViewModelConverterProvider = groupCommonDataViewModelConverterProvider;
  }

  @java.lang.Override
  public TaskPreviewModelImpl get() {
    // Resolves all fifteen providers on every call, left to right as Java guarantees, in the model
    // constructor's parameter order. Any provider that does work in its own get() therefore runs
    // that work again for each new model. The two TaskSelectionContextRepository values land in
    // positions six and fourteen.
    return newInstance(contextProvider.get(), taskSuitePoolManagerProvider.get(), taskSuitePoolProvider.get(), dynamicPricingDataProvider.get(), assignmentProvider.get(), taskSelectionContextRepositoryProvider.get(), bookmarksInteractorProvider.get(), experimentsInteractorProvider.get(), networkManagerProvider.get(), shownProjectInteratorProvider.get(), projectComplaintsInteractorProvider.get(), submitPossibilityCheckerProvider.get(), assignmentManagerProvider.get(), selectionContextRepositoryProvider.get(), groupCommonDataViewModelConverterProvider.get());
  }

  public static TaskPreviewModelImpl_Factory create(Provider<Context> contextProvider,
      Provider<TaskSuitePoolsManager> taskSuitePoolManagerProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<DynamicPricingDataProvider> dynamicPricingDataProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<SyncExperimentsInteractor> experimentsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ShownProjectInterator> shownProjectInteratorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<TaskSelectionContextRepository> selectionContextRepositoryProvider,
      Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider) {
    // Static counterpart of the constructor with the identical parameter list. Keep both in step
    // when a dependency is added, paying particular attention to where the two same-typed
    // repository providers go.
    return new TaskPreviewModelImpl_Factory(contextProvider, taskSuitePoolManagerProvider, taskSuitePoolProvider, dynamicPricingDataProvider, assignmentProvider, taskSelectionContextRepositoryProvider, bookmarksInteractorProvider, experimentsInteractorProvider, networkManagerProvider, shownProjectInteratorProvider, projectComplaintsInteractorProvider, submitPossibilityCheckerProvider, assignmentManagerProvider, selectionContextRepositoryProvider, groupCommonDataViewModelConverterProvider);
  }

  public static TaskPreviewModelImpl newInstance(Context context,
      TaskSuitePoolsManager taskSuitePoolsManager, TaskSuitePoolProvider taskSuitePoolProvider,
      DynamicPricingDataProvider dynamicPricingDataProvider,
      AssignmentProvider assignmentProvider, TaskSelectionContextRepository taskSelectionContextRepository,
      BookmarksInteractor bookmarksInteractor, SyncExperimentsInteractor experimentsInteractor,
      NetworkManager networkManager, ShownProjectInterator shownProjectInterator,
      ProjectComplaintsInteractor projectComplaintsInteractor,
      SubmitPossibilityChecker submitPossibilityChecker, AssignmentManager assignmentManager,
      TaskSelectionContextRepository selectionContextRepository,
      GroupCommonDataViewModelConverter groupCommonDataViewModelConverter) {
    // Direct path to the model constructor for callers that already hold the dependencies. It
    // passes every argument through unchanged, including the two TaskSelectionContextRepository
    // values in the sixth and fourteenth positions.
    return new TaskPreviewModelImpl(context, taskSuitePoolsManager, taskSuitePoolProvider, dynamicPricingDataProvider, assignmentProvider, taskSelectionContextRepository, bookmarksInteractor, experimentsInteractor, networkManager, shownProjectInterator, projectComplaintsInteractor, submitPossibilityChecker, assignmentManager, selectionContextRepository, groupCommonDataViewModelConverter);
  }
}
