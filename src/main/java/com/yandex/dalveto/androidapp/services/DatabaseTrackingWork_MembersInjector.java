/*
 * Dagger members injector that sets DatabaseTrackingWork's databaseTrackingInteractor field from a
 * provider. injectMembers pulls one value per call and hands it to the static
 * injectDatabaseTrackingInteractor. That method can also set the field directly.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.databasetracking.interaction.interactors.DatabaseTrackingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseTrackingWork_MembersInjector implements MembersInjector<DatabaseTrackingWork> {
  private final Provider<DatabaseTrackingInteractor> databaseTrackingInteractorProvider;

  public DatabaseTrackingWork_MembersInjector(
      Provider<DatabaseTrackingInteractor> databaseTrackingInteractorProvider) {
    this.databaseTrackingInteractorProvider = databaseTrackingInteractorProvider;
  }

  public static MembersInjector<DatabaseTrackingWork> create(
      Provider<DatabaseTrackingInteractor> databaseTrackingInteractorProvider) {
    return new DatabaseTrackingWork_MembersInjector(databaseTrackingInteractorProvider);
  }

  /**
   * The provider is queried on every call, so each injected instance gets whatever the provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(DatabaseTrackingWork instance) {
    injectDatabaseTrackingInteractor(instance, databaseTrackingInteractorProvider.get());
  }

  /**
   * Plain field write, so the target field must be visible from this package.
   */
  public static void injectDatabaseTrackingInteractor(DatabaseTrackingWork instance,
      DatabaseTrackingInteractor databaseTrackingInteractor) {
    instance.databaseTrackingInteractor = databaseTrackingInteractor;
  }
}
