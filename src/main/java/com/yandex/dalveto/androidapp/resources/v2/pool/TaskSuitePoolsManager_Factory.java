/*
 * Supplies TaskSuitePoolsManager instances through Dagger's Factory interface and holds one
 * javax.inject Provider per constructor dependency. The providers are captured once, through the
 * constructor or the static create method, and stay fixed. Each get() call asks every provider for
 * a value and hands the eighteen results to newInstance, which calls the manager's constructor.
 * newInstance can also be called directly with ready objects, which skips the providers entirely.
 * No state is shared between get() calls besides the providers themselves.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool;

import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.DataPolicyApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final and stateless apart from its providers, so one factory can serve any number of get()
 * calls. Whether those calls yield distinct dependency objects depends only on what each Provider
 * returns.
 */
public final class TaskSuitePoolsManager_Factory implements Factory<TaskSuitePoolsManager> {
  /**
   * Fields follow the same order as the constructor parameters, the create parameters and the
   * newInstance arguments. Keeping all four lists aligned makes it easy to check that each
   * provider reaches its matching manager parameter.
   */
  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  private final Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider;

  private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

  /**
   * Unlike its neighbours, this field's name lacks a Provider suffix, but it is still a
   * javax.inject Provider. get() unwraps it once, so the manager receives a TaskSuitePoolProvider
   * object, not this Provider.
   */
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<ProjectQuotaLeftAPIRequests> projectQuotaLeftAPIRequestsProvider;

  private final Provider<AssignmentPendingStatesRepository> assignmentPendingStatesRepositoryProvider;

  private final Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider;

  private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  private final Provider<RequestersInteractor> requestersInteractorProvider;

  private final Provider<ProjectClassesInteractor> projectClassesInteractorProvider;

  private final Provider<BookmarksInteractor> bookmarksInteractorProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * The field name drops the Interactor part of its type name; the value it yields is a
   * DeepLinkEventsTrackerInteractor and goes to the parameter of that type.
   */
  private final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerProvider;

  private final Provider<DataPolicyApiRequests> dataPolicyApiRequestsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency objects.
   */
  public TaskSuitePoolsManager_Factory(
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<ProjectQuotaLeftAPIRequests> projectQuotaLeftAPIRequestsProvider,
      Provider<AssignmentPendingStatesRepository> assignmentPendingStatesRepositoryProvider,
      Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<RequestersInteractor> requestersInteractorProvider,
      Provider<ProjectClassesInteractor> projectClassesInteractorProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerProvider,
      Provider<DataPolicyApiRequests> dataPolicyApiRequestsProvider) {
    // Plain assignments with no null checks; a null Provider only shows up later, when get()
    // dereferences it.
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.assignmentAPIRequestsProvider = assignmentAPIRequestsProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.assignmentUpdatesRepositoryProvider = assignmentUpdatesRepositoryProvider;
    this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.projectQuotaLeftAPIRequestsProvider = projectQuotaLeftAPIRequestsProvider;
    this.assignmentPendingStatesRepositoryProvider = assignmentPendingStatesRepositoryProvider;
    this.taskSelectionContextRepositoryProvider = taskSelectionContextRepositoryProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    this.requestersInteractorProvider = requestersInteractorProvider;
    this.projectClassesInteractorProvider = projectClassesInteractorProvider;
    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    this.deepLinkEventsTrackerProvider = deepLinkEventsTrackerProvider;
    this.dataPolicyApiRequestsProvider = dataPolicyApiRequestsProvider;
  }

  /**
   * Every call queries all eighteen providers afresh, left to right in argument order. A provider
   * that throws therefore stops the call before the manager is built and before any later provider
   * is asked.
   */
  @Override
  public TaskSuitePoolsManager get() {
    // For example, if the bookmarks provider, fourteenth in the list, throws, the first thirteen
    // providers have already been asked and the last four have not.
    return newInstance(assignmentExecutionRepositoryProvider.get(), assignmentAPIRequestsProvider.get(), assignmentManagerProvider.get(), assignmentUpdatesRepositoryProvider.get(), taskSuitePoolRepositoryProvider.get(), taskSuitePoolProvider.get(), projectQuotaLeftAPIRequestsProvider.get(), assignmentPendingStatesRepositoryProvider.get(), taskSelectionContextRepositoryProvider.get(), sourceTrackingPrefsProvider.get(), geoNotificationsInteractorProvider.get(), requestersInteractorProvider.get(), projectClassesInteractorProvider.get(), bookmarksInteractorProvider.get(), projectComplaintsInteractorProvider.get(), commonTaskDerivedDataResolverProvider.get(), deepLinkEventsTrackerProvider.get(), dataPolicyApiRequestsProvider.get());
  }

  /**
   * Static entry point that matches calling the constructor with the same eighteen providers in
   * the same order. It adds no checks or caching, so each call returns a new factory.
   */
  public static TaskSuitePoolsManager_Factory create(
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<ProjectQuotaLeftAPIRequests> projectQuotaLeftAPIRequestsProvider,
      Provider<AssignmentPendingStatesRepository> assignmentPendingStatesRepositoryProvider,
      Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<RequestersInteractor> requestersInteractorProvider,
      Provider<ProjectClassesInteractor> projectClassesInteractorProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerProvider,
      Provider<DataPolicyApiRequests> dataPolicyApiRequestsProvider) {
    // Arguments are passed by position, and since every parameter type differs, swapping two of
    // them would not compile.
    return new TaskSuitePoolsManager_Factory(assignmentExecutionRepositoryProvider, assignmentAPIRequestsProvider, assignmentManagerProvider, assignmentUpdatesRepositoryProvider, taskSuitePoolRepositoryProvider, taskSuitePoolProvider, projectQuotaLeftAPIRequestsProvider, assignmentPendingStatesRepositoryProvider, taskSelectionContextRepositoryProvider, sourceTrackingPrefsProvider, geoNotificationsInteractorProvider, requestersInteractorProvider, projectClassesInteractorProvider, bookmarksInteractorProvider, projectComplaintsInteractorProvider, commonTaskDerivedDataResolverProvider, deepLinkEventsTrackerProvider, dataPolicyApiRequestsProvider);
  }

  /**
   * Builds a manager from already-resolved objects without touching any Provider, so get() and any
   * caller holding concrete instances share one construction path.
   */
  public static TaskSuitePoolsManager newInstance(
      AssignmentExecutionRepository assignmentExecutionRepository,
      AssignmentAPIRequests assignmentAPIRequests, AssignmentManager assignmentManager,
      AssignmentUpdatesRepository assignmentUpdatesRepository,
      TaskSuitePoolRepository taskSuitePoolRepository, TaskSuitePoolProvider taskSuitePoolProvider,
      ProjectQuotaLeftAPIRequests projectQuotaLeftAPIRequests,
      AssignmentPendingStatesRepository assignmentPendingStatesRepository,
      TaskSelectionContextRepository taskSelectionContextRepository,
      SourceTrackingPrefs sourceTrackingPrefs,
      GeoNotificationsInteractor geoNotificationsInteractor,
      RequestersInteractor requestersInteractor,
      ProjectClassesInteractor projectClassesInteractor,
      BookmarksInteractor bookmarksInteractor,
      ProjectComplaintsInteractor projectComplaintsInteractor,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver,
      DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor,
      DataPolicyApiRequests dataPolicyApiRequests) {
    // Forwards its arguments by position to the TaskSuitePoolsManager constructor. The eighteen
    // parameter types are all distinct, so a reordering here or in that constructor is caught at
    // compile time rather than silently mixing dependencies. Adding a dependency means extending
    // the field list, both parameter lists, create, get and this call together.
    return new TaskSuitePoolsManager(assignmentExecutionRepository, assignmentAPIRequests, assignmentManager, assignmentUpdatesRepository, taskSuitePoolRepository, taskSuitePoolProvider, projectQuotaLeftAPIRequests, assignmentPendingStatesRepository, taskSelectionContextRepository, sourceTrackingPrefs, geoNotificationsInteractor, requestersInteractor, projectClassesInteractor, bookmarksInteractor, projectComplaintsInteractor, commonTaskDerivedDataResolver, deepLinkEventsTrackerInteractor, dataPolicyApiRequests);
  }
}
