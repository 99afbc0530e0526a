/*
 * Dagger factory for FileServiceCoordinatesPreparer. Each get() asks every Provider once and
 * constructs a new preparer, keeping nothing between calls. create and newInstance give static
 * ways to build either the factory or the preparer directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceCoordinatesPreparer_Factory implements Factory<FileServiceCoordinatesPreparer> {
  private final Provider<CompositeGeolocationManager> geolocationManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RequestIndicationStrategy> requestIndicationStrategyProvider;

  public FileServiceCoordinatesPreparer_Factory(
      Provider<CompositeGeolocationManager> geolocationManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RequestIndicationStrategy> requestIndicationStrategyProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.requestIndicationStrategyProvider = requestIndicationStrategyProvider;
  }

  @Override
  public FileServiceCoordinatesPreparer get() {
    // Arguments follow the preparer's constructor order: geolocation manager, user interactor,
    // indication strategy. Whatever scoping the Providers apply decides whether these are shared
    // between preparers.
    return newInstance(geolocationManagerProvider.get(), userInteractorProvider.get(), requestIndicationStrategyProvider.get());
  }

  /**
   * Only wraps the Providers; none of them is called until get().
   */
  public static FileServiceCoordinatesPreparer_Factory create(
      Provider<CompositeGeolocationManager> geolocationManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RequestIndicationStrategy> requestIndicationStrategyProvider) {
    return new FileServiceCoordinatesPreparer_Factory(geolocationManagerProvider, userInteractorProvider, requestIndicationStrategyProvider);
  }

  /**
   * Builds the preparer from values already in hand without touching any Provider.
   */
  public static FileServiceCoordinatesPreparer newInstance(
      CompositeGeolocationManager geolocationManager, UserInteractor userInteractor,
      RequestIndicationStrategy requestIndicationStrategy) {
    return new FileServiceCoordinatesPreparer(geolocationManager, userInteractor, requestIndicationStrategy);
  }
}
