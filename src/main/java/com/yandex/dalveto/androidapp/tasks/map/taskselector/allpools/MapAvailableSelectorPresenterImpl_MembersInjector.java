/*
 * Dagger MembersInjector that fills the simplifiedInterfaceInteractor field of
 * MapAvailableSelectorPresenterImpl. create only wraps the given Provider. injectMembers asks that
 * provider for a value on each call and writes it through the static helper. Code that already
 * holds an interactor can call the helper directly.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAvailableSelectorPresenterImpl_MembersInjector implements MembersInjector<MapAvailableSelectorPresenterImpl> {
  private final Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider;

  public MapAvailableSelectorPresenterImpl_MembersInjector(
      Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider) {
    this.simplifiedInterfaceInteractorProvider = simplifiedInterfaceInteractorProvider;
  }

  public static MembersInjector<MapAvailableSelectorPresenterImpl> create(
      Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider) {
    return new MapAvailableSelectorPresenterImpl_MembersInjector(
        simplifiedInterfaceInteractorProvider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package and no setter logic
   * runs.
   */
  public static void injectSimplifiedInterfaceInteractor(MapAvailableSelectorPresenterImpl instance,
      SimplifiedInterfaceInteractor simplifiedInterfaceInteractor) {
    instance.simplifiedInterfaceInteractor = simplifiedInterfaceInteractor;
  }

  /**
   * A fresh provider.get() is made for each instance; whether it returns a shared object depends
   * on the provider's scope.
   */
  @Override
  public void injectMembers(MapAvailableSelectorPresenterImpl instance) {
    injectSimplifiedInterfaceInteractor(instance, simplifiedInterfaceInteractorProvider.get());
  }
}
