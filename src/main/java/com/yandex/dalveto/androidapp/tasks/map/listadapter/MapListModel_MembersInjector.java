/*
 * Fills the eleven injected fields of MapListModel from Providers, in Dagger's MembersInjector
 * form. The providers are passed in once, through the constructor or create, in a fixed positional
 * order. injectMembers then calls get on each provider and hands the result to a static per-field
 * setter. The setters write MapListModel's package-private fields directly, which only works
 * because both classes share a package. The providers are raw, so each value is cast to its
 * field's type during injection, not when the injector is built.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A single injector instance can serve any number of MapListModel objects, since it keeps only the
 * providers.
 */
public final class MapListModel_MembersInjector implements MembersInjector {
  /**
   * Each provider field is final and is read again on every injectMembers call.
   */
  private final Provider assignmentPendingStatesRepositoryProvider;

  private final Provider taskSuitePoolsManagerProvider;

  private final Provider contextProvider;

  private final Provider assignmentUpdatesRepositoryProvider;

  private final Provider assignmentExecutionRepositoryProvider;

  private final Provider assignmentManagerProvider;

  private final Provider submitPossibilityCheckerProvider;

  private final Provider bookmarksInteractorProvider;

  private final Provider experimentsInteractorProvider;

  private final Provider rewardUtilsProvider;

  private final Provider commonTaskDerivedDataResolverProvider;

  /**
   * All parameters have the same raw Provider type, so passing two in the wrong order still
   * compiles; the mistake shows up only at injection, as a ClassCastException or a field holding
   * the wrong object.
   */
  public MapListModel_MembersInjector(
      Provider assignmentPendingStatesRepositoryProvider,
      Provider taskSuitePoolsManagerProvider,
      Provider contextProvider,
      Provider assignmentUpdatesRepositoryProvider,
      Provider assignmentExecutionRepositoryProvider,
      Provider assignmentManagerProvider,
      Provider submitPossibilityCheckerProvider,
      Provider bookmarksInteractorProvider,
      Provider experimentsInteractorProvider,
      Provider rewardUtilsProvider,
      Provider commonTaskDerivedDataResolverProvider) {
    this.assignmentPendingStatesRepositoryProvider = assignmentPendingStatesRepositoryProvider;
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.contextProvider = contextProvider;
    this.assignmentUpdatesRepositoryProvider = assignmentUpdatesRepositoryProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.rewardUtilsProvider = rewardUtilsProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  /**
   * Takes the same positional order as the constructor and simply forwards to it.
   */
  public static MembersInjector create(
      Provider assignmentPendingStatesRepositoryProvider,
      Provider taskSuitePoolsManagerProvider,
      Provider contextProvider,
      Provider assignmentUpdatesRepositoryProvider,
      Provider assignmentExecutionRepositoryProvider,
      Provider assignmentManagerProvider,
      Provider submitPossibilityCheckerProvider,
      Provider bookmarksInteractorProvider,
      Provider experimentsInteractorProvider,
      Provider rewardUtilsProvider,
      Provider commonTaskDerivedDataResolverProvider) {
    return new MapListModel_MembersInjector(assignmentPendingStatesRepositoryProvider, taskSuitePoolsManagerProvider, contextProvider, assignmentUpdatesRepositoryProvider, assignmentExecutionRepositoryProvider, assignmentManagerProvider, submitPossibilityCheckerProvider, bookmarksInteractorProvider, experimentsInteractorProvider, rewardUtilsProvider, commonTaskDerivedDataResolverProvider);
  }

  /**
   * Bridges the raw MembersInjector signature; any instance that isn't a MapListModel fails the
   * cast with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MapListModel) instance);
  }

  /**
   * Each call asks every provider afresh, so whether two models share an object depends on the
   * provider's scope. The fields are set in this order, but none of the setters reads another
   * field.
   */
  public void injectMembers(MapListModel instance) {
    injectAssignmentPendingStatesRepository(instance, (AssignmentPendingStatesRepository) assignmentPendingStatesRepositoryProvider.get());
    injectTaskSuitePoolsManager(instance, (TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get());
    injectContext(instance, (Context) contextProvider.get());
    injectAssignmentUpdatesRepository(instance, (AssignmentUpdatesRepository) assignmentUpdatesRepositoryProvider.get());
    injectAssignmentExecutionRepository(instance, (AssignmentExecutionRepository) assignmentExecutionRepositoryProvider.get());
    injectAssignmentManager(instance, (AssignmentManager) assignmentManagerProvider.get());
    injectSubmitPossibilityChecker(instance, (SubmitPossibilityChecker) submitPossibilityCheckerProvider.get());
    injectBookmarksInteractor(instance, (BookmarksInteractor) bookmarksInteractorProvider.get());
    injectExperimentsInteractor(instance, (SyncExperimentsInteractor) experimentsInteractorProvider.get());
    injectRewardUtils(instance, (RewardUtils) rewardUtilsProvider.get());
    injectCommonTaskDerivedDataResolver(instance, (CommonTaskDerivedDataResolver) commonTaskDerivedDataResolverProvider.get());
  }

  /**
   * The static setters can be called without an injector instance; each one only assigns its
   * field, with no null check.
   */
  public static void injectAssignmentPendingStatesRepository(MapListModel instance,
      AssignmentPendingStatesRepository assignmentPendingStatesRepository) {
    instance.assignmentPendingStatesRepository = assignmentPendingStatesRepository;
  }

  public static void injectTaskSuitePoolsManager(MapListModel instance,
      TaskSuitePoolsManager taskSuitePoolsManager) {
    instance.taskSuitePoolsManager = taskSuitePoolsManager;
  }

  /**
   * Stores whatever Context the provider gave; MapListModel passes it on to CreateTaskModelImpl.
   */
  public static void injectContext(MapListModel instance, Context context) {
    instance.context = context;
  }

  public static void injectAssignmentUpdatesRepository(MapListModel instance,
      AssignmentUpdatesRepository assignmentUpdatesRepository) {
    instance.assignmentUpdatesRepository = assignmentUpdatesRepository;
  }

  public static void injectAssignmentExecutionRepository(MapListModel instance,
      AssignmentExecutionRepository assignmentExecutionRepository) {
    instance.assignmentExecutionRepository = assignmentExecutionRepository;
  }

  public static void injectAssignmentManager(MapListModel instance,
      AssignmentManager assignmentManager) {
    instance.assignmentManager = assignmentManager;
  }

  public static void injectSubmitPossibilityChecker(MapListModel instance,
      SubmitPossibilityChecker submitPossibilityChecker) {
    instance.submitPossibilityChecker = submitPossibilityChecker;
  }

  public static void injectBookmarksInteractor(MapListModel instance,
      BookmarksInteractor bookmarksInteractor) {
    instance.bookmarksInteractor = bookmarksInteractor;
  }

  /**
   * This interactor is read by MapListModel on every list rebuild, so it must be set before
   * listUpdates emits.
   */
  public static void injectExperimentsInteractor(MapListModel instance,
      SyncExperimentsInteractor experimentsInteractor) {
    instance.experimentsInteractor = experimentsInteractor;
  }

  public static void injectRewardUtils(MapListModel instance, RewardUtils rewardUtils) {
    instance.rewardUtils = rewardUtils;
  }

  /**
   * The last field set; after this call every injected field of MapListModel is assigned.
   */
  public static void injectCommonTaskDerivedDataResolver(MapListModel instance,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
  }
}
