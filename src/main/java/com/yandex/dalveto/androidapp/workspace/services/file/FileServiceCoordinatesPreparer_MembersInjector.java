/*
 * Dagger members injector for FileServiceCoordinatesPreparer: create wraps a provider of the
 * composite geolocation manager, and injectMembers takes one manager from it and passes it to the
 * static setter, which writes the field directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;

import javax.inject.Provider;

public final class FileServiceCoordinatesPreparer_MembersInjector implements MembersInjector<FileServiceCoordinatesPreparer> {
  private final Provider<CompositeGeolocationManager> geolocationManagerProvider;

  public FileServiceCoordinatesPreparer_MembersInjector(Provider<CompositeGeolocationManager> geolocationManagerProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
  }

  public static MembersInjector<FileServiceCoordinatesPreparer> create(Provider<CompositeGeolocationManager> geolocationManagerProvider) {
    return new FileServiceCoordinatesPreparer_MembersInjector(geolocationManagerProvider);
  }

  @Override
  public void injectMembers(FileServiceCoordinatesPreparer instance) {
    // The provider is queried on every call, so repeated injection may hand over a new manager or
    // a shared one, depending on the provider's scope.
    injectGeolocationManager(instance, geolocationManagerProvider.get());
  }

  public static void injectGeolocationManager(FileServiceCoordinatesPreparer instance, CompositeGeolocationManager geolocationManager) {
    instance.geolocationManager = geolocationManager;
  }
}
