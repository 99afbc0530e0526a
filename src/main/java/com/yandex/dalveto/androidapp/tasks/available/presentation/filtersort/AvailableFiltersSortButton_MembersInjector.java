/*
 * Fills the dependency fields of an AvailableFiltersSortButton that already exists instead of
 * constructing one. Dagger calls injectMembers with the instance, and each of the four stored
 * providers is asked for a value that is written straight into the button's matching field. Each
 * static inject method assigns a single field and can be called on its own without touching the
 * providers. Because the fields are written directly, they must stay non-private and visible from
 * this package.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableFiltersSortButton_MembersInjector implements MembersInjector {
  private final Provider filtersSortInteractorProvider;

  private final Provider workerPrefsProvider;

  private final Provider mainSmartRouterProvider;

  private final Provider experimentsInteractorProvider;

  public AvailableFiltersSortButton_MembersInjector(
      Provider filtersSortInteractorProvider,
      Provider workerPrefsProvider, Provider mainSmartRouterProvider,
      Provider experimentsInteractorProvider) {
    this.filtersSortInteractorProvider = filtersSortInteractorProvider;
    this.workerPrefsProvider = workerPrefsProvider;
    this.mainSmartRouterProvider = mainSmartRouterProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers holding it reach the typed overload
   * only through the Object bridge below.
   */
  public static MembersInjector create(
      Provider filtersSortInteractorProvider,
      Provider workerPrefsProvider, Provider mainSmartRouterProvider,
      Provider experimentsInteractorProvider) {
    return new AvailableFiltersSortButton_MembersInjector(filtersSortInteractorProvider, workerPrefsProvider, mainSmartRouterProvider, experimentsInteractorProvider);
  }

  public static void injectExperimentsInteractor(AvailableFiltersSortButton instance,
      SyncExperimentsInteractor experimentsInteractor) {
    instance.experimentsInteractor = experimentsInteractor;
  }

  public static void injectFiltersSortInteractor(AvailableFiltersSortButton instance,
      AvailableFiltersSortInteractor filtersSortInteractor) {
    instance.filtersSortInteractor = filtersSortInteractor;
  }

  public static void injectMainSmartRouter(AvailableFiltersSortButton instance,
      MainSmartRouter mainSmartRouter) {
    instance.mainSmartRouter = mainSmartRouter;
  }

  public static void injectWorkerPrefs(AvailableFiltersSortButton instance,
      WorkerPrefs workerPrefs) {
    instance.workerPrefs = workerPrefs;
  }

  @Override
  public void injectMembers(Object instance) {
    // Bridges from the untyped interface method. Passing an object that is not an
    // AvailableFiltersSortButton throws a ClassCastException.
    injectMembers((AvailableFiltersSortButton) instance);
  }

  public void injectMembers(AvailableFiltersSortButton instance) {
    // Sets the fields in this order: interactor, prefs, router, experiments. Each value comes from
    // a fresh provider call, and a provider that throws leaves the later fields unassigned.
    injectFiltersSortInteractor(instance, (AvailableFiltersSortInteractor) filtersSortInteractorProvider.get());
    injectWorkerPrefs(instance, (WorkerPrefs) workerPrefsProvider.get());
    injectMainSmartRouter(instance, (MainSmartRouter) mainSmartRouterProvider.get());
    injectExperimentsInteractor(instance, (SyncExperimentsInteractor) experimentsInteractorProvider.get());
  }
}
