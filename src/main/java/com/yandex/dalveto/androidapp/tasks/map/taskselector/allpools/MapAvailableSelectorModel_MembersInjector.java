/*
 * Dagger members injector that assigns the seven package-private dependencies of
 * MapAvailableSelectorModel, each from its own Provider. The static inject methods let a caller
 * set one field without building the injector, and injectMembers applies all of them. Unlike the
 * fragment injector, it calls no base-class injector, so nothing declared by MapSelectorModel is
 * set here.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAvailableSelectorModel_MembersInjector implements MembersInjector<MapAvailableSelectorModel> {
  /**
   * One provider per dependency; the field order matches the constructor parameters and the
   * assignment order in injectMembers.
   */
  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final Provider<TaskSelectionContextRepository> selectionContextRepositoryProvider;

  private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

  private final Provider<WorkerPrefs> workerPrefsProvider;

  private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependencies.
   */
  public MapAvailableSelectorModel_MembersInjector(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<TaskSelectionContextRepository> selectionContextRepositoryProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider,
      Provider<WorkerPrefs> workerPrefsProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.selectionContextRepositoryProvider = selectionContextRepositoryProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
    this.workerPrefsProvider = workerPrefsProvider;
    this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<MapAvailableSelectorModel> create(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<TaskSelectionContextRepository> selectionContextRepositoryProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider,
      Provider<WorkerPrefs> workerPrefsProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider) {
    return new MapAvailableSelectorModel_MembersInjector(taskSuitePoolsManagerProvider, selectionContextRepositoryProvider, sourceTrackingPrefsProvider, workerPrefsProvider, tooltipsInteractorProvider, projectComplaintsInteractorProvider, experimentsInteractorProvider);
  }

  /**
   * Each static inject method writes straight to the model field. A null argument stores null, and
   * a later call overwrites an earlier value.
   */
  public static void injectTaskSuitePoolsManager(MapAvailableSelectorModel mapAvailableSelectorModel, TaskSuitePoolsManager taskSuitePoolsManager) {
    mapAvailableSelectorModel.taskSuitePoolsManager = taskSuitePoolsManager;
  }

  public static void injectSelectionContextRepository(MapAvailableSelectorModel mapAvailableSelectorModel, TaskSelectionContextRepository selectionContextRepository) {
    mapAvailableSelectorModel.selectionContextRepository = selectionContextRepository;
  }

  public static void injectSourceTrackingPrefs(MapAvailableSelectorModel mapAvailableSelectorModel, SourceTrackingPrefs sourceTrackingPrefs) {
    mapAvailableSelectorModel.sourceTrackingPrefs = sourceTrackingPrefs;
  }

  public static void injectWorkerPrefs(MapAvailableSelectorModel mapAvailableSelectorModel, WorkerPrefs workerPrefs) {
    mapAvailableSelectorModel.workerPrefs = workerPrefs;
  }

  public static void injectTooltipsInteractor(MapAvailableSelectorModel mapAvailableSelectorModel, TooltipsInteractor tooltipsInteractor) {
    mapAvailableSelectorModel.tooltipsInteractor = tooltipsInteractor;
  }

  public static void injectProjectComplaintsInteractor(MapAvailableSelectorModel mapAvailableSelectorModel, ProjectComplaintsInteractor projectComplaintsInteractor) {
    mapAvailableSelectorModel.projectComplaintsInteractor = projectComplaintsInteractor;
  }

  public static void injectExperimentsInteractor(MapAvailableSelectorModel mapAvailableSelectorModel, ExperimentsInteractor experimentsInteractor) {
    mapAvailableSelectorModel.experimentsInteractor = experimentsInteractor;
  }

  /**
   * Calls get on each provider once and assigns the results in a fixed order. Calling it again on
   * the same model replaces every field with fresh provider results. If a provider throws, the
   * fields assigned before it remain set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(MapAvailableSelectorModel instance) {
    injectTaskSuitePoolsManager(instance, this.taskSuitePoolsManagerProvider.get());
    injectSelectionContextRepository(instance, this.selectionContextRepositoryProvider.get());
    injectSourceTrackingPrefs(instance, this.sourceTrackingPrefsProvider.get());
    injectWorkerPrefs(instance, this.workerPrefsProvider.get());
    injectTooltipsInteractor(instance, this.tooltipsInteractorProvider.get());
    injectProjectComplaintsInteractor(instance, this.projectComplaintsInteractorProvider.get());
    injectExperimentsInteractor(instance, this.experimentsInteractorProvider.get());
  }
}
