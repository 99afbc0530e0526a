/*
 * Resolves the two language DAOs and the invalidation tracker from their providers, passes them to
 * ApplicationGatewaysModule.languagesRepository, and rejects a null result. The instance get() and
 * the static languagesRepository share this path, and create() only wraps the constructor.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao;
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao;
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LanguagesRepository built from two language DAOs and the shared Room invalidation
 * tracker. This factory keeps no instance, so any reuse of the repository must come from whatever
 * wraps the factory.
 */
public final class ApplicationGatewaysModule_LanguagesRepositoryFactory implements Factory<LanguagesRepository> {
  private final Provider<InterfaceLanguagesDao> interfaceLanguagesDaoProvider;

  private final Provider<TaskLanguagesDao> taskLanguagesDaoProvider;

  private final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  /**
   * Stores the three providers without calling any of them, so building the factory resolves no
   * DAO or tracker.
   */
  public ApplicationGatewaysModule_LanguagesRepositoryFactory(
      Provider<InterfaceLanguagesDao> interfaceLanguagesDaoProvider,
      Provider<TaskLanguagesDao> taskLanguagesDaoProvider,
      Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.interfaceLanguagesDaoProvider = interfaceLanguagesDaoProvider;
    this.taskLanguagesDaoProvider = taskLanguagesDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LanguagesRepository get() {
    // Java evaluates arguments left to right, so the interface DAO is resolved first, then the
    // task DAO, then the tracker. Each call to get() asks all three providers again and calls the
    // module again.
    return languagesRepository(interfaceLanguagesDaoProvider.get(), taskLanguagesDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static ApplicationGatewaysModule_LanguagesRepositoryFactory create(
      Provider<InterfaceLanguagesDao> interfaceLanguagesDaoProvider,
      Provider<TaskLanguagesDao> taskLanguagesDaoProvider,
      Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_LanguagesRepositoryFactory(interfaceLanguagesDaoProvider, taskLanguagesDaoProvider, invalidationTrackerProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this without a factory instance. If
   * the module yields null, checkNotNullFromProvides throws a NullPointerException, so a null is
   * never returned.
   */
  public static LanguagesRepository languagesRepository(InterfaceLanguagesDao interfaceLanguagesDao,
      TaskLanguagesDao taskLanguagesDao,
      SharedRoomDataSourceInvalidationTracker invalidationTracker) {
    // The module result passes through checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.languagesRepository(interfaceLanguagesDao, taskLanguagesDao, invalidationTracker));
  }
}
